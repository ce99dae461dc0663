// placeholder until area 14 lands
package cn.ralrotra.client168650;

public class LocalSettingsActivity extends BaseActivity {
}
