// placeholder until area 03 lands
package unnamed;
public class AsyncImageLoader { }
