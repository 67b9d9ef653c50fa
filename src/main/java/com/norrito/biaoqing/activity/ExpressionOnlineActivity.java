/*
 * Lists downloadable expressions fetched page by page from ExpressionApi, with an action-bar
 * spinner for the sort order and a list footer for loading more. Every fetch goes through
 * loadPage, which sends the shared filterWhere and orderBy strings and a page size of 10 to
 * ExpressionApi with an ExpressionPageCallback. reload clears items and starts again at page 1. A
 * download button click reads the row index from the button's tag, then either downloads at once
 * or first shows a gold confirmation when the expression has a cost. The GifLoader built in
 * onCreate is paused and resumed with the activity.
 */
package com.norrito.biaoqing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;
import com.norrito.biaoqing.ExpressionApi;
import com.norrito.biaoqing.model.Expression;
import com.norrito.biaoqing.ui.ConfirmDialog;
import com.norrito.biaoqing.ui.LoadingDialog;
import com.norrito.biaoqing.share.AppUtils;
import com.norrito.biaoqing.util.image.GifController;
import com.norrito.biaoqing.util.image.GifLoader;
import com.norrito.biaoqing.util.image.ImageLoadListener;
import com.umeng.analytics.MobclickAgent;
import com.xinchaobai.cqingaipiweqt.R;

import java.util.ArrayList;
import java.util.List;

public class ExpressionOnlineActivity extends SherlockListActivity implements ActionBar.OnNavigationListener {

    /**
     * Set to this in onCreate, so helper classes have a reference to the activity.
     */
    ExpressionOnlineActivity activity;
    /**
     * Filter text passed unchanged to ExpressionApi.fetchExpressions; onNavigationItemSelected
     * resets it to this same value on every spinner change.
     */
    String filterWhere = "bx_expression.state=1 AND bx_expression.face_pic!=0 AND bx_expression.gold=0";
    /**
     * Sort text for the query. Spinner position 0 selects this stime order, and any other position
     * selects the download_count order.
     */
    String orderBy = "bx_expression.stime desc";
    private ProgressBar loadingBar;
    TextView loadMoreView;
    OnlineExpressionAdapter adapter;
    GifController imageLoader;
    private View footerView;
    LoadingDialog loadingDialog;
    /**
     * Page counter; reload sets it back to 1.
     */
    int page = 1;
    /**
     * Rows loaded so far. Positions taken from button tags index into this list, so the row must
     * be present before its click is handled.
     */
    List<Expression> items = new ArrayList<Expression> ();
    String goldName;
    /**
     * Compared with an expression's gold cost in confirmDownload; starts at 0.
     */
    private int goldBalance = 0;

    /**
     * Built during field initialisation, before onCreate runs, and handed to the GifLoader there.
     */
    public ImageLoadListener imageLoadListener = new ExpressionPreviewProvider(this);

    /**
     * Empties the list and notifies the adapter before fetching, so old rows disappear while page
     * 1 is requested.
     */
    final void reload() {
        page = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        loadPage(1);
    }

    /**
     * Shows the waiting message and the footer progress bar, then requests page p with 10 rows
     * using the current filter and sort. The result is delivered to ExpressionPageCallback.
     */
    void loadPage(int p) {
        loadingDialog.showMessage(R.string.request_waiting);
        showLoading(true);
        ExpressionApi.fetchExpressions(p, 10, filterWhere,
                orderBy, new ExpressionPageCallback(this));
    }

    /**
     * Swaps the footer between its two views so only one shows: true shows the progress bar, false
     * shows the load-more text.
     */
    void showLoading(boolean show) {
        loadingBar.setVisibility(show ? View.VISIBLE : View.GONE);
        loadMoreView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * position indexes items, so it must be a row of the current list.
     */
    final void downloadExpression(int position) {
        Expression expression = items.get(position);
        loadingDialog.showMessage(R.string.request_waiting);
        // Back must not run the cancel listener of an earlier download, which deletes its folder.
        loadingDialog.setOnCancelListener(null);
        loadingDialog.show();
        ExpressionApi.fetchExpressionSource(expression.getId(),
                new ExpressionDownloadCallback(this, expression,position));
    }

    final Handler handler = new DownloadProgressHandler(this);

    /**
     * Chooses one of two dialogs by comparing goldBalance with the expression's gold cost. For
     * example, balance 10 and cost 5 offers to spend the gold, with download or get-offers
     * buttons. Balance 0 and cost 5 shows the shortage text, with get-offers or cancel buttons.
     * Both messages are formatted with cost, gold name, balance and gold name in that order, so
     * each format string must take those four arguments.
     */
    private void confirmDownload(int position) {
        Expression expression = items.get(position);
        if (goldBalance >= expression.getGold()) {
            String message = String.format(
                    getString(R.string.offers_spend), expression.getGold(),
                    goldName, goldBalance, goldName);
            ConfirmDialog.show(this, message, getString(R.string.download_hint),
                    getString(R.string.download),
                    getString(R.string.offers_get),
                    new OfferSpendListener(this, position),
                    new CancelDialogListener(this));
        } else {
            String message = String.format(
                    getString(R.string.offers_less), expression.getGold(),
                    goldName, goldBalance, goldName);
            ConfirmDialog.show(this, message, getString(R.string.download_hint),
                    getString(R.string.offers_get),
                    getString(R.string.cancel),
                    new OfferShowListener(this), null);
        }
    }

    /**
     * Handles only the download button. Its tag must hold the row index as text, such as "3",
     * because Integer.parseInt throws on anything else. Expressions with gold above 0 go through
     * confirmDownload, and free ones download straight away.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.btn_exp_download) {
            int position = Integer.parseInt(view.getTag().toString());
            Expression expression = items.get(position);
            if(expression.getGold() > 0) {
            	confirmDownload(position);
            } else {
            	downloadExpression(position);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;

        getSupportActionBar().setTitle(R.string.expression_online);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Context context = getSupportActionBar().getThemedContext();
        ArrayAdapter<CharSequence> list = ArrayAdapter.createFromResource(
                context, R.array.online_exp_item,
                R.layout.sherlock_spinner_item);
        list.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
        getSupportActionBar().setNavigationMode(
                ActionBar.NAVIGATION_MODE_LIST);
        getSupportActionBar().setListNavigationCallbacks(list, this);

        imageLoader = new GifLoader(this,50,true);
        imageLoader.setLoadListener(imageLoadListener);
        imageLoader.setPauseOnScroll(false);
        imageLoader.setEmptyImage(R.drawable.empty_photo);
        imageLoader.setImageCache(AppUtils.createImageCache(this));
        adapter = new OnlineExpressionAdapter(this);

        footerView = View.inflate(this, R.layout.exp_list_loading, null);
        // The footer is added before setListAdapter; older ListView versions require this order
        // for footers to appear.
        getListView().addFooterView(footerView);
        loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
        loadMoreView = (TextView) findViewById(R.id.tv_loading_more);
        setListAdapter(adapter);
        loadMoreView.setOnClickListener(new LoadMoreClickListener(this));
        loadingDialog = new LoadingDialog(this, R.string.request_waiting);
        goldName = getString(R.string.gold);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        SearchView searchView = new SearchView(getSupportActionBar().getThemedContext());
        searchView.setQueryHint(getString(R.string.search_hint));
        MenuItem searchItem = menu.add(getString(R.string.search)).setIcon(R.drawable.abs__ic_search)
                .setActionView(searchView);
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM |
                MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchView.setOnQueryTextListener(new ExpressionSearchListener(this));

        menu.add(0, R.string.setting, 0, R.string.setting).setIcon(
                R.drawable.abs__ic_menu_moreoverflow_holo_dark);

        return true;
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        if (itemPosition == 0) {
            orderBy = "bx_expression.stime desc";
        } else {
            orderBy = "bx_expression.download_count desc";
        }
        filterWhere = "bx_expression.state=1 AND bx_expression.face_pic!=0 AND bx_expression.gold=0";
        reload();
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            finish();
        } else if (item.getItemId() == R.string.setting) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        imageLoader.setPaused(true);
        ExpressionApi.resetFirstRun(this);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        imageLoader.setPaused(false);
        adapter.notifyDataSetChanged();
        MobclickAgent.onResume(this);
    }
}
