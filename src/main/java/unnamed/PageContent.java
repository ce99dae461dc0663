package unnamed;

/**
 * One content block of an action page (action/Show contents); its fields come with the action
 * page.
 */
public class PageContent extends JsonModel {
	private static final long serialVersionUID = 1L;
}
