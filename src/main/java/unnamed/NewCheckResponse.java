// placeholder until area 03 lands
package unnamed;
public class NewCheckResponse extends StatusResult {
	public String lastId, content;
	public int newCount, zhuiType, zhuiId;
	public NewCheckResponse(String text) throws org.json.JSONException {
		super(text); lastId = json.optString("lastId"); content = json.optString("content");
		newCount = json.optInt("newCount"); zhuiType = json.optInt("zhuiType"); zhuiId = json.optInt("zhuiId");
	}
}
