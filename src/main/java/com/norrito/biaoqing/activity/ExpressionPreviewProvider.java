package com.norrito.biaoqing.activity;

import com.norrito.biaoqing.util.image.ImageLoadListener;

/**
 * Gives the image loader a preview URL for each row: index is a position in activity.items, and
 * the URL of the expression at that position is returned.
 */
class ExpressionPreviewProvider extends ImageLoadListener {

    final ExpressionOnlineActivity activity;

    ExpressionPreviewProvider(final ExpressionOnlineActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public Object getImageUrl(int index) {
        return activity.items.get(index).getUrl();
    }

}
