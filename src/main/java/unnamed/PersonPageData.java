package unnamed;

/**
 * A person page: profile with its two buttons, and the related list.
 */
public class PersonPageData extends JsonModel {
	private static final long serialVersionUID = 1L;

	public Profile profile = new Profile();
	public RelatedListInfo related = new RelatedListInfo();

	/**
	 * Static, so JsonModel can create it through its implicit no-argument constructor.
	 */
	public static class Profile extends JsonModel {
		private static final long serialVersionUID = 1L;
		public PersonInfo info = new PersonInfo();
		public ActionButtonInfo primaryButton = new ActionButtonInfo();
		public ActionButtonInfo secondaryButton = new ActionButtonInfo();
	}
}
