/*
 * Main screen for locally stored expression images: a sliding side list of tabs and, for the
 * selected tab, a ViewPager of grid pages with one dot per page and a preview GifView. onResume
 * rebuilds the tabs and selects tab 1 when no page dots exist yet. The tabs are a doodle entry, an
 * optional common-use entry from CommonUseDao, then one per child of the expression directory.
 * Selecting a tab lists its folder once, cuts the paths into pages of 16 and rebinds the pager,
 * and page changes move the disabled dot. The share button returns the previewed file to a picking
 * caller or opens the share popup, whose targets reach doShare.
 */
package com.norrito.biaoqing.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.norrito.biaoqing.CacheUtil;
import com.norrito.biaoqing.db.CommonUseDao;
import com.norrito.biaoqing.gif.GifView;
import com.norrito.biaoqing.share.AppUtils;
import com.norrito.biaoqing.share.WeChatShare;
import com.norrito.biaoqing.util.image.GifController;
import com.norrito.biaoqing.util.image.GifLoader;
import com.norrito.biaoqing.ui.ConfirmDialog;
import com.norrito.biaoqing.ui.GridPagerAdapter;
import com.norrito.biaoqing.ui.SlidingMenuView;
import com.umeng.update.UmengUpdateAgent;
import com.xinchaobai.cqingaipiweqt.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExpressionLocalActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener, AdapterView.OnItemLongClickListener {
	/**
	 * Images per grid page. It is a float so that size / pageSize divides without truncation
	 * before Math.ceil.
	 */
	private static float pageSize = 16;
	private SlidingMenuView slidingMenu;
	private ListView leftExpList;
	private ExpressionLocalAdapter leftAdapter;

	LinearLayout dotLayout;
	GifView gifView;
	private LinearLayout expListLayout;
	private LinearLayout emptyLayout;
	private ViewPager viewPager;

	private GridPagerAdapter gridPagerAdapter;
	private int currentPage;
	private int pageCount;

	GifController gifController;
	private TextView selectedTab;

	/**
	 * Index 0 is always the doodle entry; currentTab and the side list's positions index this
	 * list.
	 */
	List<LocalExpression> tabs = new ArrayList<LocalExpression>();
	private List gridViews = new ArrayList();
	/**
	 * dots only grows: surplus dots are hidden rather than removed, while gridViews is rebuilt for
	 * each shown tab.
	 */
	private List dots = new ArrayList();
	/**
	 * Starts at the doodle entry; selectTab ignores a request for the index already current.
	 */
	int currentTab = 0;

	/**
	 * Zeroing currentTab first lets selectTab redisplay any index other than 0, even when it is
	 * already current.
	 */
	final void resetAndSelectTab(int index) {
		currentTab = 0;
		selectTab(index);
	}

	/**
	 * Rebuilds tabs from scratch on each call. hasData reflects only the expression folder, so
	 * common-use images alone still show the empty layout.
	 */
	final void loadTabs() {
		tabs.clear();
		tabs.add(new LocalExpression(this,
				getString(R.string.doodle), "", null));
		boolean hasData = false;
		// When this list is non-empty it becomes the tab at index 1, right after the doodle entry.
		List commonFiles = CommonUseDao.queryImages(this, 100);
		if (commonFiles != null && commonFiles.size() > 0) {
			tabs.add(new LocalExpression(this,
					getString(R.string.common_use), "", commonFiles));
		}
		String basePath = CacheUtil.getExpressionPath();
		File baseFile = new File(basePath);
		if (baseFile.exists()) {
			// Each child of the expression folder becomes a tab named by its file name, with its
			// absolute path kept for listing later in selectTab.
			File[] fs = baseFile.listFiles();
			for (int i = 0; i < fs.length; i++) {
				tabs.add(new LocalExpression(this, fs[i].getName(), fs[i]
						.getAbsolutePath(), null));
			}
			if (fs.length > 0) {
				hasData = true;
			}
		}

		leftAdapter.notifyDataSetChanged();
		if (!hasData) {
			expListLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			expListLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns true when the index is in range and differs from currentTab. A tab with cached files
	 * is shown directly; otherwise its folder is listed, the paths are cached on the tab, and the
	 * tab is shown. A missing folder still moves currentTab, leaving the pager on the previous
	 * tab's pages.
	 */
	final boolean selectTab(int pos) {
		boolean update = false;
		if (pos != currentTab && pos < tabs.size() && pos >= 0) {
			LocalExpression tab = tabs.get(pos);
			if (tab.files != null && tab.files.size() > 0) {
				showTabImages(pos);
				currentTab = pos;
				update = true;
			} else {
				File file = new File(tab.path);
				List allImages = new ArrayList();
				if (file.exists()) {
					File[] files = file.listFiles();
					for (int i = 0; i < files.length; i++) {
						allImages.add(files[i].getAbsolutePath());
					}
					tab.setFiles(allImages);
					// Stores the same object back; setFiles has already cached the list on it.
					tabs.set(pos, tab);
					showTabImages(pos);
				}
				currentTab = pos;
				update = true;
			}
		}
		return update;
	}

	/**
	 * One listener instance is shared by every grid page built in showTabImages.
	 */
	public AdapterView.OnItemClickListener gridItemClickListener = new ExpressionLocalItemClickListener(
			this);

	/**
	 * Leaves exactly pageCount dots visible, reusing existing ones and adding ImageViews only when
	 * more are needed. It then resets currentPage to 0 and disables that dot to mark it. For
	 * example, 5 existing dots and 3 pages hide dots 3 and 4.
	 */
	private void updateDots(int pageCount) {
		int dotCount = dots.size();
		for (int i = 0; i < dotCount; i++) {
			((ImageView) dots.get(i)).setVisibility(View.VISIBLE);
			((ImageView) dots.get(i)).setEnabled(true);
		}
		if (dotCount > pageCount) {
			for (int i = pageCount; i < dotCount; i++) {
				((ImageView) dots.get(i)).setVisibility(View.GONE);
			}
		} else if (dotCount < pageCount) {
			for (int i = dotCount; i < pageCount; i++) {
				ImageView img = new ImageView(this);
				
				int cursorSize = getResources().getDimensionPixelSize(R.dimen.dot_size);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cursorSize, cursorSize);
				// The 2-unit left margin is in raw pixels, not dp.
				params.setMargins(2, 0, 0, 0);
				img.setLayoutParams(params);
				img.setImageDrawable(getResources().getDrawable(
						R.drawable.dot));
				img.setEnabled(true);
				img.setTag(i);
				dotLayout.addView(img); 
				dots.add(img);
			}
		}

		// pageCount is at least 1 here, because showTabImages calls this only for a non-empty
		// list, so dot 0 exists.
		currentPage = 0;
		((ImageView) dots.get(currentPage)).setEnabled(false);
	}

	/**
	 * Previews the tab's first image and tags the GifView with its path, which onClick reads as
	 * the selected file. It then builds one grid per page and hands the grids to the pager.
	 */
	private void showTabImages(int pos) {
		LocalExpression tab = tabs.get(pos);
		List imgFiles = tab.files;

		if (imgFiles != null && imgFiles.size() > 0) {
			gifView.setGifImage((String) imgFiles.get(0));
			gifView.setTag(imgFiles.get(0));
			gridViews.clear();

			// For example, 35 images give ceil(35 / 16.0) = 3 pages.
			pageCount = (int) Math.ceil(imgFiles.size() / pageSize);
			updateDots(pageCount);

			for (int i = 0; i < pageCount; i++) {
				View gridLayout = LayoutInflater.from(this).inflate(
						R.layout.exp_local_girdview, null);
				GridView gridView = (GridView) gridLayout
						.findViewById(R.id.gridView);

				List currentPageImg = new ArrayList();
				// Page i takes indices i*16 through (i+1)*16 - 1, clipped to the list size; with
				// 35 images, page 2 holds indices 32 to 34.
				for (int s = i * (int) pageSize; s < imgFiles.size()
						&& s < (i + 1) * pageSize; s++) {
					currentPageImg.add(imgFiles.get(s));
				}

				gridView.setAdapter(new ExpressionGridAdapter(this,
						this, currentPageImg, i));
				gridView.setOnItemLongClickListener(this);
				gridView.setOnItemClickListener(gridItemClickListener);
				gridViews.add(gridView);
			}
			gridPagerAdapter.setViews(gridViews);
			viewPager.setAdapter(gridPagerAdapter);
			// updateDots has just reset currentPage to 0, so the pager opens on the first page.
			viewPager.setCurrentItem(currentPage);
			viewPager.setOnPageChangeListener(this);
		}
	}

	/**
	 * 更新游标提示状态
	 */
	private void updateDotSelection(int newPosition) {
		// Ignores positions outside 0..pageCount-1 and repeats of the current page. Otherwise it
		// re-enables the old dot and disables the new one, since the disabled dot marks the
		// current page.
		if (newPosition >= 0 && newPosition <= pageCount - 1) {
			if (currentPage != newPosition) {
				((ImageView) dots.get(newPosition)).setEnabled(false);
				((ImageView) dots.get(currentPage)).setEnabled(true);
				currentPage = newPosition;
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		updateDotSelection(position);
	}

	public void onClick(View v) {
		// The GifView tag holds the previewed image's path, or null before any tab with images has
		// been shown.
		Object selectObject = gifView.getTag();
		switch (v.getId()) {
		case R.id.btn_left_menu:
			slidingMenu.snapToScreen(slidingMenu.getCurrentScreen() == 0 ? 1 : 0);
			break;

		case R.id.btn_share:
			// A WeChat pick request sends the previewed image back and closes. A standard pick
			// returns the file as the result. Otherwise the share popup opens over the whole
			// window.
			if (isWxPickAction() && selectObject != null) {
				WeChatShare.shareEmoji(this, getIntent().getExtras(), selectObject.toString());
				finish();
			} else if (isPickAction()) {
				if (selectObject != null) {
					// With no previewed image, a pick request does nothing and the screen stays
					// open.
					setResultFile(selectObject.toString());
				}
			} else {
				showPopup(getWindow().getDecorView(), false);
			}

			break;

		case R.id.btn_download_now:
			startActivity(new Intent(this, ExpressionOnlineActivity.class));
			break;

		case R.id.r_share_more:
			if (selectObject != null) {
				AppUtils.shareImage(this, selectObject.toString());
			}
			break;

		default:
			if (selectObject != null) {
				// Other ids go to doShare as share targets with isGif true, so the file is also
				// recorded in the common-use table.
				doShare(v.getId(), context.getString(R.string.share_content), selectObject.toString(), true);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.exp_local);
		getSupportActionBar().setTitle(R.string.expression_local);

		slidingMenu = (SlidingMenuView) findViewById(R.id.sliding_menu_view);
		leftExpList = (ListView) findViewById(R.id.left_exp_list);
		gifView = (GifView) findViewById(R.id.gif_current);
		dotLayout = (LinearLayout) findViewById(R.id.cousorLayout);
		viewPager = (ViewPager) findViewById(R.id.vPager);
		expListLayout = (LinearLayout) findViewById(R.id.explist_layout);
		emptyLayout = (LinearLayout) findViewById(R.id.exp_empty);

		slidingMenu.setScreenOffset(0, getResources().getDimensionPixelSize(
				R.dimen.header_height));

		leftAdapter = new ExpressionLocalAdapter(this);
		leftExpList.setAdapter(leftAdapter);
		leftExpList.setOnItemClickListener(this);
		gridPagerAdapter = new GridPagerAdapter();

		// Loader for small GIF previews, sized by gif_small_size; onPause and onResume pause and
		// resume it.
		gifController = new GifLoader(this, getResources()
				.getDimensionPixelSize(R.dimen.gif_small_size), false);
		gifController.setFadeIn(false);

		gifController.setImageCache(AppUtils.createImageCache(this));

		// Runs an update check each time the screen is created, letting the update agent show its
		// own prompt.
		UmengUpdateAgent.setUpdateAutoPopup(true);
		UmengUpdateAgent.setUpdateListener(null);
		UmengUpdateAgent.update(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, R.string.use_help, 0, R.string.use_help)
				.setIcon(R.drawable.ic_help)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

		// Pick requests get only the help item; the More submenu with delete, online and settings
		// appears only for normal launches.
		if (!isPickAction() && !isWxPickAction()) {
			SubMenu menuMain = menu.addSubMenu(R.string.more);
			// Delete is offered only when tabs holds more than the doodle entry.
			if (tabs.size() > 1) {
				menuMain.add(0, R.string.delete_exp, 0, R.string.delete_exp);
			}
			menuMain.add(0, R.string.expression_online, 0,
					R.string.expression_online);
			
			menuMain.add(0, R.string.setting, 0, R.string.setting);

			menuMain.getItem().setIcon(
					R.drawable.abs__ic_menu_moreoverflow_holo_dark);
			menuMain.getItem().setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		}

		return true;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View v, int pos, long id) {
		LocalExpression tab = tabs.get(pos);

		// The doodle entry is recognised by its name ending in the doodle string; it opens
		// DoodleActivity instead of being selected.
		if (tab.name.endsWith(getString(R.string.doodle))) {
			startActivity(new Intent(this, DoodleActivity.class));
		} else {
			// Resets the previous label to white and highlights the clicked one; the clicked row
			// view must be a TextView.
			if (selectedTab != null) {
				selectedTab.setTextColor(Color.WHITE);
			}
			((TextView) v).setTextColor(getResources()
					.getColor(R.color.dark_orange));

			getSupportActionBar().setTitle(tab.name);
			selectedTab = (TextView) v;
			selectTab(pos);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position,
			long id) {
		// The long-pressed item's tag supplies the file name; ExpressionLocalRemoveListener
		// receives it for use once the dialog is confirmed.
		final String deleteFileName = view.getTag().toString();

		ConfirmDialog.show(context,
				getString(R.string.are_you_sure_delete_gif),
				getString(R.string.hint),
				new ExpressionLocalRemoveListener(this, deleteFileName), null);
		return false;
	}

	/**
	 * Time of the last back press that showed the exit toast; 0 means none yet.
	 */
	private long lastBackTime = 0;
	/**
	 * Milliseconds within which a second back press exits.
	 */
	private long backInterval = 2000;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back on the side menu returns to the content; there a second press within the interval exits
			if (slidingMenu.getCurrentScreen() == 0) {
				slidingMenu.snapToScreen(1);
			} else {
				// Example: presses at 10,000 ms and 11,500 ms exit, since 1,500 is below 2,000. A
				// second press at 12,500 ms would instead restart the window with a new toast.
				long nowTime = (new Date()).getTime();
				if (nowTime - lastBackTime < backInterval) { 
					finish();
				} else {
					lastBackTime = nowTime;
					Toast.makeText(this, getString(R.string.exit_confirm),
							Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			// Only keys other than back reach the default handling; back is always consumed here.
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		switch (item.getItemId()) {
		case R.string.use_help:
			Intent mIntent = new Intent(this, HelpActivity.class);
			startActivity(mIntent);
			ret = true;
			break;

		case R.string.setting:
			mIntent = new Intent(this, SettingsActivity.class);
			startActivity(mIntent);
			ret = true;
			break;

		case R.string.expression_online:
			mIntent = new Intent(this, ExpressionOnlineActivity.class);
			startActivity(mIntent);
			ret = true;
			break;

		case R.string.delete_exp:
			// The common-use tab cannot be deleted, and it is identified only by its name.
			if (currentTab > 0 && tabs.get(currentTab).name
					.equals(getString(R.string.common_use))) {
				Toast.makeText(this,
						getString(R.string.common_use_not_delete),
						Toast.LENGTH_SHORT).show();
				ret = true;
				break;
			}
			// Shows a confirmation naming the current tab; ExpressionLocalDeleteListener handles
			// the confirm action.
			ConfirmDialog.show(
					ExpressionLocalActivity.this,
					String.format(
							getString(R.string.are_you_sure_delete_exp),
							tabs.get(currentTab).name),
					getString(R.string.hint),
					new ExpressionLocalDeleteListener(this), null);
			ret = true;
			break;

		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}
		return ret;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops GIF loading while the screen is hidden; onResume restarts it.
		gifController.setPaused(true);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Tabs are rebuilt on every resume, so folders added or removed elsewhere appear on
		// return.
		loadTabs();

		// No dots means no page has ever been built, so index 1 is selected: the common-use tab
		// when present, else the first folder. selectTab ignores the index when it is out of
		// range.
		if (dotLayout.getChildCount() <= 0) {
			selectTab(1);
		}

		gifController.setPaused(false);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the selected tab index under the key "pos".
		outState.putInt("pos", currentTab);
	}

}
