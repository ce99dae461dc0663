// placeholder until area 10 lands
package cn.ralrotra.client168650;

public class AlbumActivity extends BaseActivity {
}
