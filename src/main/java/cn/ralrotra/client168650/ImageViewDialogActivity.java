// placeholder until area 09 lands
package cn.ralrotra.client168650;

public class ImageViewDialogActivity extends android.app.Activity {
}
