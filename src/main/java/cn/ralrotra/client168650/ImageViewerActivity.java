// placeholder until area 09 lands
package cn.ralrotra.client168650;

public class ImageViewerActivity extends android.app.Activity {
}
