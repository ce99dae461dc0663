package cn.ralrotra.client168650;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ActionHandler;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.ActionType;
import unnamed.AppHelper;
import unnamed.AsyncImageLoader;
import unnamed.ContentLoader;
import unnamed.LoginResponse;
import unnamed.WeiboListResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Issue03DataCoreTest {
	private static final String MODULE_PAGE = "cn.ralrotra.client168650.modulepage.ModulePageActivity";
	private Activity activity;

	@Before
	public void setUp() {
		standin.ContentServer.startOnce();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private static ActionItem list(int id) {
		ActionItem item = new ActionItem();
		item.actionType = 1;
		item.actionId = id;
		return item;
	}

	/**
	 * Request code of the last screen found by started(), read by the tests that check it.
	 */
	private int requestCode;

	/** The next screen started, waiting (bounded) for background tasks. */
	private Intent started() throws InterruptedException {
		// Up to 100 rounds of 50 ms, about 5 s. Each round idles the main looper so finished tasks
		// deliver their results, then checks for a started screen.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
			if (started != null) {
				requestCode = started.requestCode;
				return started.intent;
			}
			Thread.sleep(50);
		}
		// null means nothing was started within the wait, which the ActionHandler test relies on.
		return null;
	}

	@Test
	public void loadListPagesThroughTheServersList() throws Exception {
		ContentLoader page1 = AppHelper.loadList(activity, list(301), 1, 0, true);
		assertTrue(page1.status.success);
		assertEquals("Core list", page1.title);
		// Three pages of two items each: page 2 below holds items 3 and 4, so paging moves by two
		// items.
		assertEquals(3, page1.paging.pageCount);
		assertEquals(2, page1.feedItems.size());
		assertEquals("Item 1", page1.feedItems.get(0).title);
		assertEquals("Open", page1.feedItems.get(0).actions.get(0).title);
		assertTrue(page1.feedItems.get(0).imageUrl.startsWith("http://127.0.0.1:8168/files/"));
		assertEquals("", page1.feedItems.get(1).summary);
		assertEquals(1, page1.menuItems.size());

		ContentLoader page2 = AppHelper.loadList(activity, list(301), 2, 0, true);
		assertEquals(2, page2.paging.page);
		assertEquals("Item 3", page2.feedItems.get(0).title);
		assertEquals("Item 4", page2.feedItems.get(1).title);
	}

	@Test
	public void missingListGivesTheServersFailureStatus() throws Exception {
		ContentLoader result = AppHelper.loadList(activity, list(999), 1, 0, true);
		assertFalse(result.status.success);
		// The failure message comes from the server's reply, and feedItems is empty rather than
		// null.
		assertEquals("There is no list 999", result.status.message);
		assertEquals(0, result.feedItems.size());
	}

	@Test
	public void unreachableServerThrowsAReadableMessage() {
		ActionItem item = list(301);
		// Nothing listens on port 1 of localhost, and the item's server replaces the default base
		// URL.
		item.server = "http://127.0.0.1:1/";
		try {
			AppHelper.loadList(activity, item, 1, 0, true);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("Cannot reach the server"));
			// The message names the full request, showing the path content/List.aspx?ActionID=301
			// built from the item.
			assertTrue(e.getMessage().contains("127.0.0.1:1/content/List.aspx?ActionID=301"));
		}
	}

	@Test
	public void picturesComeScaledThroughTheResizeService() throws Exception {
		assertEquals("", AppHelper.buildImageUrl(activity, "", 40, 40));
		String url = AppHelper.buildImageUrl(activity, "http://x/a b.jpg", 40);
		// The source is form-encoded: ':' and '/' become %3A and %2F, and the space becomes '+'.
		assertTrue(url, url.startsWith("http://127.0.0.1:8168/utility/ImageShow.ashx?LimitWidth=40&U=http%3A%2F%2Fx%2Fa+b.jpg&ItemID="));
		ImageView view = new ImageView(activity);
		new AsyncImageLoader().loadImage(activity, url, view, null, 0, 0, null, 0);
		for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A width of 40 shows that the picture passed through the LimitWidth resize.
		assertEquals(40, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void parseActionClassifiesAndRunsEachForm() throws Exception {
		// A plain web link is enabled, which is the case where WebClient lets the web view load
		// it.
		assertTrue(AppHelper.parseAction(activity, "http://example.org/page.html").enabled);

		ActionInfo group = AppHelper.parseAction(activity, "http://127.0.0.1:8168/Jump.aspx?GID=301");
		assertEquals(ActionType.ACTIONGROUP, group.type);
		// The group id travels in time, which WebClient turns into actionitems:301.
		assertEquals("301", group.time);
		assertFalse(group.enabled);

		assertEquals(ActionType.ACTION, AppHelper.parseAction(activity, "action:ActionType=2&ActionID=7&Word=a+b").type);
		Intent intent = started();
		assertEquals(MODULE_PAGE, intent.getComponent().getClassName());
		// Child screens are started for result with request code 60234, the code that main and
		// ModulePageActivity handle in the other tests.
		assertEquals(60234, requestCode);
		assertEquals(7, intent.getIntExtra("DynaID", 0));
		// ActionParam keeps the parameters after ActionType and ActionID, with a leading '&'.
		assertEquals("&Word=a+b", intent.getStringExtra("ActionParam"));
		assertFalse(intent.getBooleanExtra("InnerMode", true));
		assertEquals(7, ((ActionItem) intent.getSerializableExtra("ActionItem")).actionId);

		assertEquals(ActionType.ACTIONID, AppHelper.parseAction(activity, "http://127.0.0.1:8168/Jump.aspx?ActionType=2&ActionID=9&ZID=3").type);
		ActionItem jumped = (ActionItem) started().getSerializableExtra("ActionItem");
		assertEquals(9, jumped.actionId);
		// ZID in the link is copied into the item's zid.
		assertEquals(3, jumped.zid);

		// actionitems: loads the group from the server; two actions open the tabbed group screen
		assertEquals(ActionType.ACTIONITEMS, AppHelper.parseAction(activity, "actionitems:301").type);
		intent = started();
		assertEquals(ContentActivityGroup.class.getName(), intent.getComponent().getClassName());
		// The whole group result travels as the serializable zidinfo extra.
		assertEquals("Tab B", ((WeiboListResult) intent.getSerializableExtra("zidinfo")).items.get(1).title);

		// actionitem: loads the one action and runs it
		assertEquals(ActionType.ACTIONITEM, AppHelper.parseAction(activity, "actionitem:301").type);
		intent = started();
		assertEquals(MODULE_PAGE, intent.getComponent().getClassName());
		assertEquals("One action", ((ActionItem) intent.getSerializableExtra("ActionItem")).title);
	}

	@Test
	public void actionHandlerSkipsNoActionAndUnknownScreens() throws Exception {
		ActionHandler.handle(activity, null);
		ActionHandler.handle(activity, new ActionItem());
		ActionItem unknown = list(0);
		unknown.actionType = 98;
		ActionHandler.handle(activity, unknown);
		// None of the three calls starts a screen; started() gives up after its 5 s wait.
		assertNull(started());
	}

	@Test
	public void parsersRejectBrokenRepliesAndDefaultMissingKeys() throws Exception {
		try {
			// Non-JSON, such as an HTML error page, is rejected with JSONException.
			new LoginResponse("<html>Server error</html>");
			fail();
		} catch (JSONException e) {
		}
		try {
			new LoginResponse("{\"status\":{\"actions\":[{\"actionId\":\"x\"}]}}");
			fail();
		} catch (JSONException e) {
			// The error names both the key and the class, here a text actionId where a number is
			// needed.
			assertTrue(e.getMessage(), e.getMessage().contains("\"actionId\" in ActionItem"));
		}
		LoginResponse empty = new LoginResponse("{\"loginStr\":null}");
		// A null string and missing keys fall back to defaults: an empty loginStr, a failed status
		// and no actions.
		assertEquals("", empty.loginStr);
		assertFalse(empty.status.success);
		assertEquals(0, empty.status.actions.size());
	}
}
