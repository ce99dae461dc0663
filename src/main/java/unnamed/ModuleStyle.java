// placeholder until area 03 lands
package unnamed;

public class ModuleStyle extends JsonModel {
	private static final long serialVersionUID = 1L;
}
