// placeholder until area 03 lands
package unnamed;
public class StatusResult {
	public static class Status { public boolean success; public String message = ""; }
	public Status status = new Status();
	public org.json.JSONObject json;
	public StatusResult(String text) throws org.json.JSONException {
		json = new org.json.JSONObject(text);
		status.success = json.getJSONObject("status").optBoolean("success");
		status.message = json.getJSONObject("status").optString("message");
	}
}
