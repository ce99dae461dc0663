// placeholder until area 03 lands
package unnamed;
public class NotifyData { public int scid, softId, zhuiType, zhuiId; public long newLastId; public String newContent; }
