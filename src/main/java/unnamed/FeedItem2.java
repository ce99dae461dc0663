// placeholder until area 03 lands
package unnamed;
public class FeedItem2 implements java.io.Serializable { public java.util.ArrayList actions = new java.util.ArrayList(); public Content content = new Content();
	public static class Content implements java.io.Serializable { public MapItem mapItem = new MapItem(); public Article article = new Article(); public Post post = new Post(); public Review review = new Review(); }
	public static class MapItem implements java.io.Serializable { public String latitude="", longitude="", title="", name="", address="", price="", phone="", imageUrl=""; }
	public static class Article implements java.io.Serializable { public String imageUrl="", title="", description=""; }
	public static class Post implements java.io.Serializable { public String avatarUrl="", name="", text="", imageUrl=""; }
	public static class Review implements java.io.Serializable { public String imageUrl="", title="", subtitle="", description=""; public boolean starred; }
}
