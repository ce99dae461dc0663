// placeholder until area 03 lands
package unnamed;

// extends JsonModel so that DynaPageData reads a module's "style" object into it
public class ModuleStyle extends JsonModel {
	private static final long serialVersionUID = 1L;
}
