// placeholder until area 03 lands
package unnamed;
public class LoginResponse extends StatusResult {
	public String loginStr;
	public LoginResponse(String text) throws org.json.JSONException { super(text); loginStr = json.optString("loginStr"); }
}
