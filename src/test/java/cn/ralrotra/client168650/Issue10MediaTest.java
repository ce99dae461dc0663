/*
 * Exercises the picture, album, media player and file picker screens against the content server.
 * Screens are reached through ActionHandler or built with the extras the app passes (SourceID,
 * piclist), and each test follows one user path to the next screen's intent. Work done off the
 * main thread, such as feed loading, image saving and player progress, is waited for in bounded
 * loops. Each loop sleeps briefly and idles the main looper, so results posted back become visible
 * before asserting.
 */
package cn.ralrotra.client168650;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.LoginSession;

@RunWith(RobolectricTestRunner.class)
public class Issue10MediaTest {
	/**
	 * Server root, recomputed before each test.
	 */
	String base;

	@Before
	public void setUp() {
		standin.ContentServer.startOnce();
		base = LoginSession.getServerUrl(Robolectric.setupActivity(Activity.class), "");
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the toast appears (background work), at most 10 s. */
	private static String waitToast() throws InterruptedException {
		// Up to 100 rounds of 100 ms, about 10 s; it stops as soon as any toast exists, so callers
		// reset ShadowToast first when they need to wait for a new one.
		for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(100);
			idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * The viewer takes the image from the SourceID extra; a short name such as "album1" ends up in
	 * the U parameter of the ImageShow.ashx address.
	 */
	private ImageViewerActivity viewer(String source) {
		Intent i = new Intent().putExtra("SourceID", source);
		return Robolectric.buildActivity(ImageViewerActivity.class, i).setup().get();
	}

	private static View cell(GridView grid, int position) {
		// Builds the cell without a convertView; clicking the returned view runs that cell's
		// action, so tests click it directly.
		return grid.getAdapter().getView(position, null, grid);
	}

	@Test
	public void feedImageTapOpensPreviewAndPreviewTapOpensViewer() throws Exception {
		ActionItem page = new ActionItem();
		// Action type 2 with id 10 opens ModulePageActivity for that page.
		page.actionType = 2;
		page.actionId = 10;
		Activity from = Robolectric.setupActivity(Activity.class);
		ActionHandler.handle(from, page);
		Activity feed = Robolectric.buildActivity(cn.ralrotra.client168650.modulepage.ModulePageActivity.class,
				shadowOf(from).getNextStartedActivity()).setup().get();
		View picture = null;
		// Polls up to 100 times, advancing the looper 50 ms each round, until the feed has loaded
		// and inflated its picture view.
		for (int i = 0; i < 100 && (picture = feed.findViewById(R.id.ww_picture)) == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		picture.performClick();
		Intent opened = shadowOf(feed).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), opened.getComponent().getClassName());
		// The preview receives the full picture address on the server.
		assertEquals(base + "/files/album1.png", opened.getStringExtra("SourceID"));

		ImageViewDialogActivity preview = Robolectric.buildActivity(ImageViewDialogActivity.class, opened).setup().get();
		preview.findViewById(R.id.ivd_image).performClick();
		Intent started = shadowOf(preview).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(base + "/files/album1.png", started.getStringExtra("SourceID"));
		// The preview hands over to the full viewer and closes itself.
		assertTrue(preview.isFinishing());
	}

	@Test
	public void viewerHomeGoesToMain() {
		ImageViewerActivity v = viewer("album1");
		android.webkit.WebView web = (android.webkit.WebView) v.findViewById(R.id.iv_webview);
		// startsWith leaves room for further query parameters after U.
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(base + "/utility/ImageShow.ashx?ShowOrg=1&U=album1"));
		// Grid cell 0 is the home action.
		cell((GridView) v.findViewById(R.id.iv_grid), 0).performClick();
		Intent home = shadowOf(v).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// CLEAR_TOP returns to an existing main screen instead of stacking a new one.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void viewerSavesOriginalAndSaysSo() throws Exception {
		// Saving needs mounted external storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ImageViewerActivity v = viewer("album2");
		View save = cell((GridView) v.findViewById(R.id.iv_grid), 1);
		assertEquals("Save", ((TextView) save.findViewById(R.id.title)).getText().toString());
		save.performClick();
		// The first toast appears synchronously on click; the reset lets waitToast wait for the
		// one sent when the background save ends.
		assertEquals("Downloading…", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		String text = waitToast();
		assertTrue(text, text.startsWith("Image saved："));
		// The path follows the prefix, so stripping it yields the written file.
		File saved = new File(text.substring("Image saved：".length()));
		// The file is placed under the parent of the app's external files directory and must not
		// be empty.
		assertTrue(saved.getPath().startsWith(v.getExternalFilesDir(null).getParent()));
		assertTrue(saved.length() > 0);
	}

	@Test
	public void viewerLoadErrorShowsToast() {
		ImageViewerActivity v = viewer("missing");
		android.webkit.WebView web = (android.webkit.WebView) v.findViewById(R.id.iv_webview);
		// Arguments are error code -2, description and failing URL; the toast shows the
		// description after "Load failed: ".
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME", "x");
		assertEquals("Load failed: net::ERR_NAME", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void albumPagesThroughPictures() {
		Intent i = new Intent().putExtra("piclist", new String[] { "album1", "album2", "album3" });
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, i).setup().get();
		// The title counts from 1, so the first of three pictures shows "1 / 3".
		assertEquals("1 / 3", album.titleText.getText().toString());
		album.findViewById(R.id.album_next).performClick();
		album.findViewById(R.id.album_next).performClick();
		assertEquals("3 / 3", album.titleText.getText().toString());
		// Next on the last picture stays there instead of wrapping.
		album.findViewById(R.id.album_next).performClick();
		assertEquals("3 / 3", album.titleText.getText().toString());
		album.findViewById(R.id.album_prev).performClick();
		assertEquals("2 / 3", album.titleText.getText().toString());
	}

	@Test
	public void mediaPlayerLoadsPlaysPausesSeeksAndCloses() throws Exception {
		String url = base + "/media/clip.wav";
		// Registers a 125000 ms duration and a 300 ms preparation delay for this URL so the shadow
		// player can prepare and play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(125000, 300));
		ActionItem item = new ActionItem();
		item.actionType = 17;
		item.linkUrl = url;
		Activity from = Robolectric.setupActivity(Activity.class);
		ActionHandler.handle(from, item);
		MediaPlayerActivity mp = Robolectric.buildActivity(MediaPlayerActivity.class,
				shadowOf(from).getNextStartedActivity()).setup().get();
		assertEquals(View.VISIBLE, mp.findViewById(R.id.mp_loading).getVisibility());
		// Advances the looper clock 2300 ms, past the preparation delay, after which the loading
		// view is hidden and playback has begun.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300));
		assertEquals(View.GONE, mp.findViewById(R.id.mp_loading).getVisibility());
		assertTrue(MediaPlayerActivity.getPlayer(mp).isPlaying());
		TextView time = (TextView) mp.findViewById(R.id.mp_time);
		// The time label is filled by periodic updates; wait up to about 3 s for the first one.
		for (int i = 0; i < 30 && time.getText().length() == 0; i++) {
			Thread.sleep(100);
			idle();
		}
		// 2:05 is the registered 125000 ms duration.
		assertEquals("0:02 / 2:05", time.getText().toString());

		mp.findViewById(R.id.mp_play_pause).performClick();
		assertFalse(MediaPlayerActivity.getPlayer(mp).isPlaying());
		android.widget.SeekBar seek = (android.widget.SeekBar) mp.findViewById(R.id.mp_seek);
		// Progress 50 moves the player to 62500 ms, half of 125000, so progress 50 maps to half
		// the duration.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 50, true);
		idle();
		assertEquals(62500, MediaPlayerActivity.getPlayer(mp).getCurrentPosition());
		mp.findViewById(R.id.mp_close).performClick();
		assertTrue(mp.isFinishing());
		// 65999 ms is 65 whole seconds once the fraction is dropped, giving 1 minute 5 seconds as
		// "1:05".
		assertEquals("1:05", MediaPlayerActivity.formatTime(65999));
	}

	@Test
	public void filePickerWalksFoldersAndReturnsChosenPath() throws Exception {
		// nanoTime keeps the folder name unique per run; the folder holds a docs subfolder and
		// note.txt.
		File top = new File(System.getProperty("java.io.tmpdir"), "issue10-" + System.nanoTime());
		new File(top, "docs").mkdirs();
		File note = new File(top, "note.txt");
		java.nio.file.Files.write(note.toPath(), "hi".getBytes());
		ActionItem item = new ActionItem();
		item.actionType = 22;
		Activity from = Robolectric.setupActivity(Activity.class);
		ActionHandler.handle(from, item);
		FileListActivity picker = Robolectric.buildActivity(FileListActivity.class,
				shadowOf(from).getNextStartedActivity()).setup().get();
		// The picker starts at the filesystem root; get(0) is the folder being shown.
		assertEquals("/", FileListActivity.getPaths(picker).get(0));

		// Jumps straight into docs instead of walking down from the root.
		FileListActivity.showFiles(picker, new File(top, "docs").getPath(), new File(top, "docs").listFiles());
		ListView list = picker.listView;
		View parent = list.getAdapter().getView(0, null, list);
		// A folder below the root lists the parent entry at position 0.
		assertEquals("(Parent folder)", ((TextView) parent.findViewById(R.id.file_txt)).getText().toString());
		parent.performClick();
		assertEquals(top.getPath(), FileListActivity.getPaths(picker).get(0));
		// In the top folder's listing, docs sits at position 1 and note.txt at position 2, after
		// the parent entry.
		list.getAdapter().getView(1, null, list).performClick();
		assertEquals(new File(top, "docs").getPath(), FileListActivity.getPaths(picker).get(0));
		// Back out to the top folder, then pick note.txt.
		list.getAdapter().getView(0, null, list).performClick();
		list.getAdapter().getView(2, null, list).performClick();
		idle();
		// Picking a file asks for confirmation rather than returning at once.
		android.app.AlertDialog ask = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Choose this file?", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		// The chosen path travels in the result intent's action string, not in an extra.
		assertEquals(note.getPath(), shadowOf(picker).getResultIntent().getAction());
		assertTrue(picker.isFinishing());
	}
}
