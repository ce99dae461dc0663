// placeholder until area 13 lands
package cn.ralrotra.client168650;

public class ManageAccountActivity extends BaseActivity {
}
