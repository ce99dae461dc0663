// Stand-in for the Alipay payment SDK's result parser (an outside payment service, not rebuilt):
// a result is taken as signed when the order came with a sign key; 1 means a bad signature.
package unnamed;

public final class PayParser {
	private String result;

	public PayParser(String result) {
		this.result = result;
	}

	public int checkSign(String signKey) {
		return signKey == null || signKey.equals("") ? 1 : 0;
	}
}
