package unnamed;

/**
 * The profile of a person page: picture, name, texts, gender and three stats.
 */
public class PersonInfo extends JsonModel {
	private static final long serialVersionUID = 1L;

	public String avatarUrl = "";
	public String name = "";
	public String signature = "";
	public String remark = "";
	/**
	 * false when the key is missing.
	 */
	public boolean isMale;
	public Stat firstStat = new Stat();
	public Stat secondStat = new Stat();
	public Stat thirdStat = new Stat();

	public static class Stat extends JsonModel {
		private static final long serialVersionUID = 1L;
		public int count;
		public String label = "";
		/**
		 * Unlike the other fields this has no default, so it stays null when absent.
		 */
		public ActionItem action;
	}
}
