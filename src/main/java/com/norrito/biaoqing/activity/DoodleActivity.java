/*
 * Hosts a DoodlePicView with a pen-size row and a colour row, each made of seven views whose index
 * picks the stroke width or colour. Toolbar clicks toggle one picker row while closing the other,
 * undo or clear the drawing, or export it. The send menu item only opens the share popup. A share
 * id reaching onClick then exports the view's drawing cache to a file through CacheUtil and hands
 * the path to AppUtils.shareImage or doShare.
 */
package com.norrito.biaoqing.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.norrito.biaoqing.CacheUtil;
import com.norrito.biaoqing.share.AppUtils;
import com.norrito.biaoqing.ui.DoodlePicView;
import com.xinchaobai.cqingaipiweqt.R;

public class DoodleActivity extends BaseActivity {
 
    private DoodlePicView doodlePicView;
    private LinearLayout penSelectLayout;
    private LinearLayout colorSelectLayout;
    
    /**
     * Stroke-size views in position order: position 0 is round_6 and position 6 is round_0, so the
     * list runs opposite to the resource names.
     */
    static int[] roundIds = new int[] {R.id.round_6, R.id.round_5, R.id.round_4, R.id.round_3, R.id.round_2, R.id.round_1, R.id.round_0};
    /**
     * Colour views; position i here matches colors[i].
     */
    static int[] rectIds = new int[] {R.id.rect_0, R.id.rect_1, R.id.rect_2, R.id.rect_3, R.id.rect_4, R.id.rect_5, R.id.rect_6};
    
    /**
     * Renders the current drawing into a bitmap and saves it through CacheUtil. It returns an
     * empty string when no bitmap is produced, which doShare turns into an error toast.
     */
    private String exportDoodle() {
    	Bitmap bitmap;
    	if (!doodlePicView.isDrawingCacheEnabled()) {
    		doodlePicView.setDrawingCacheEnabled(true);
    	}
    	// Dropping the earlier cache makes buildDrawingCache render the view as it is now, so each
    	// export carries the latest strokes.
    	doodlePicView.destroyDrawingCache();
    	doodlePicView.buildDrawingCache();
    	bitmap = doodlePicView.getDrawingCache();
    	
    	if (bitmap != null) {
    		return CacheUtil.saveBitmap(bitmap);
    	}
    	return "";
    }
    
    /**
     * position must be 0 to 6, the length of roundIds. Highlights the chosen round view and sets
     * the width to (position + 1) * 2 dp converted to pixels; for example, position 3 gives 8 dp.
     */
    public void selectStrokeSize(int position) {
    	findViewById(roundIds[position]).setBackgroundResource(R.drawable.shape_doodle_round_select);
    	doodlePicView.setStrokeSize(AppUtils.dpToPx(this, (position + 1) * 2));
    }
    
    /**
     * position indexes both rectIds and colors, so the two arrays must keep the same length and
     * order.
     */
    public void selectStrokeColor(int position) {
    	findViewById(rectIds[position]).setBackgroundResource(R.drawable.shape_doodle_rect_select);
    	doodlePicView.setStrokeColor(colors[position]);
    }
    
    public void onClick(View view) {
    	switch (view.getId()) {
    	case R.id.l_pen:
    		// Toggles the pen row and always hides the colour row, so at most one picker is open;
    		// the colour case mirrors this.
    		penSelectLayout.setVisibility(penSelectLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    		colorSelectLayout.setVisibility(View.GONE);
    		break;
    	case R.id.l_color:
    		colorSelectLayout.setVisibility(colorSelectLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    		penSelectLayout.setVisibility(View.GONE);
    		break; 
    	case R.id.l_undo:
    		doodlePicView.undo();
    		break; 
    	case R.id.l_delete:
    		doodlePicView.clear();
    		break; 
    	case R.id.r_share_more:
    		AppUtils.shareImage(this, exportDoodle());
    		break; 
    		default:
    			// Remaining ids are treated as share targets; doShare ignores ids it does not
    			// know. isGif is false, so doodles never enter the common-use list.
    			doShare(view.getId(), context.getString(R.string.share_content), exportDoodle(), false);
    			break;
    	}
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doodle);
        setTitle(R.string.doodle);
        
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		doodlePicView = (DoodlePicView) findViewById(R.id.doodle_pic_view);
		penSelectLayout = (LinearLayout) findViewById(R.id.l_pen_sel);
		colorSelectLayout = (LinearLayout) findViewById(R.id.l_color_sel);
		
		// Each size view gets its own DoodleOptionClickListener built on this activity; the colour
		// views below get DoodleToolClickListener instead.
		for(int i=0;i<roundIds.length;i++) {
			findViewById(roundIds[i]).setOnClickListener(new DoodleOptionClickListener(this, this));
		}
		
		for(int i=0;i<rectIds.length;i++) {
			findViewById(rectIds[i]).setOnClickListener(new DoodleToolClickListener(this, this));
		}
		
		// Starting state: position 3 (an 8 dp stroke) and the first colour.
		selectStrokeSize(3);
		selectStrokeColor(0);
    }
    
	/**
	 * Seven colours, one per entry of rectIds.
	 */
	private static int[] colors = new int[] { Color.parseColor("#2b2b29"),
		Color.parseColor("#fd3649"),
		Color.parseColor("#fca941"),
		Color.parseColor("#fdf912"),
		Color.parseColor("#5bd623"),
		Color.parseColor("#38afff"),
		Color.parseColor("#bd6be7")
	};

    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
		// The item id is the string resource id itself, which onOptionsItemSelected matches on.
		menu.add(0, R.string.send, 0, R.string.send).setIcon(R.drawable.ic_send).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		switch (item.getItemId()) {
		case R.string.send:
			// Only opens the share popup anchored on the drawing; the image is exported later,
			// when a share id reaches onClick.
			showPopup(doodlePicView, false);
			ret = true;
			break;

		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}
		return ret;
	}
}
