/*
 * Shows a horizontally scrolling strip of gallery tabs, each an icon with a title, and draws a
 * colored bar under the selected one. The view owns one horizontal LinearLayout holding a leading
 * spacer, then each adapter view followed by a spacer. GalleryAdapter builds those views from
 * GalleryItem entries and attaches an ItemClickHandler to each icon. A tap goes from that handler
 * to the adapter's listener, which populateItems sets to a TabSelectionForwarder; the forwarder
 * updates selectedIndex, recomputes the indicator and invalidates. onDraw then paints the
 * indicator at the bottom of the strip, using spacing, height and color read from styled
 * attributes.
 */
package com.lorvovel.fishing.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class GalleryTabView extends HorizontalScrollView {
    /**
     * Width in pixels of every spacer view; it comes from gtl_spacerWidth and stays 0 when no
     * attributes are given.
     */
    private float spacerWidth = 0;
    /**
     * Height in pixels of the indicator bar, measured up from the container's bottom edge; 0 gives
     * an empty rectangle.
     */
    private float indicatorHeight =0;
    /**
     * The attribute default is fully transparent, so without gtl_indicatorColor no visible bar is
     * drawn.
     */
    private int indicatorColor = 0;
    /**
     * Sole child of the scroll view; updateIndicatorRect reads its children by position, so their
     * order matters.
     */
    private LinearLayout container;
    private Paint indicatorPaint;
    private Rect indicatorRect;
    private GalleryAdapter adapter;
    GalleryAdapter.OnItemClickListener onItemClickListener;

    /**
     * Index among adapter positions, not container children; package-visible so
     * TabSelectionForwarder can set it.
     */
    int selectedIndex = 0;

    public GalleryTabView(Context context) {
        super(context);
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Without attributes, the spacer width, indicator height and color all keep their zero
        // field values.
        initAttributes(null);
    }

    public GalleryTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initAttributes(getContext().obtainStyledAttributes(attrs, R.styleable.GalleryTabLayout));
    }

    public GalleryTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initAttributes(getContext().obtainStyledAttributes(attrs, R.styleable.GalleryTabLayout,defStyleAttr, 0));
    }

    public void setOnItemClickListener(GalleryAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The container is built and added before the attributes are read, so it exists even for a
     * null array; the array is recycled once read and must not be used afterwards.
     */
    private void initAttributes(TypedArray typedArray){
        indicatorRect = new Rect();
        container = new LinearLayout(getContext());
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        container.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(container);
        if(typedArray != null) {
            spacerWidth = typedArray.getDimension(R.styleable.GalleryTabLayout_gtl_spacerWidth, 0);
            indicatorHeight = typedArray.getDimension(R.styleable.GalleryTabLayout_gtl_indicatorHeight, 0);
            indicatorColor = typedArray.getColor(R.styleable.GalleryTabLayout_gtl_indicatorColor, Color.argb(0,0,0,0));
            typedArray.recycle();
        }
    }

    public void setAdapter(GalleryAdapter adapter){
        this.adapter = adapter;
        populateItems();
    }

    /**
     * Appends a spacer, then each item's view followed by a spacer, giving 2n+1 children for n
     * items. It also replaces the adapter's click listener with a TabSelectionForwarder, so
     * outside code should listen through setOnItemClickListener. With no adapter set, nothing
     * happens.
     */
    public void populateItems(){
        if(adapter != null){
            adapter.setOnItemClickListener(new TabSelectionForwarder(this));
            //add spacers
            View spacer = new View(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int)spacerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            spacer.setLayoutParams(layoutParams);
            container.addView(spacer);
            container.setGravity(Gravity.CENTER);
            //add items
            int itemCount = adapter.getCount();
            for(int i = 0; i < itemCount; i++){
                // No recycled view is passed, so each item view is inflated fresh; this view
                // serves only to supply the context.
                View v = adapter.getView(i, null, this);
                spacer = new View(getContext());
                layoutParams = new ViewGroup.LayoutParams((int)spacerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                spacer.setLayoutParams(layoutParams);
                container.addView(v);
                container.addView(spacer);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIndicator(canvas);
    }

    private void drawIndicator(Canvas canvas) {
        // The rectangle is recomputed on every draw, so it follows layout changes of the selected
        // item without extra calls.
        indicatorPaint.setColor(indicatorColor);
        updateIndicatorRect();
        canvas.drawRect(indicatorRect, indicatorPaint);
    }

    /**
     * With no item at selectedIndex, for example before an adapter is set, the indicator is empty.
     */
    final void updateIndicatorRect(){
        int height = container.getHeight();
        // children are a leading spacer followed by item/spacer pairs
        View selected = container.getChildAt(selectedIndex * 2 + 1);
        // Item i sits at child 2i+1, so selectedIndex 2 reads child 5; an index past the last item
        // gives null here.
        if (selected == null) {
            indicatorRect.setEmpty();
            return;
        }
        // A 5dp margin widens the bar past both edges of the item.
        int offset = DisplayUtils.dpToPx(getContext(), 5);

        Rect selectedRect = new Rect();
        selected.getDrawingRect(selectedRect);

        int left = selected.getLeft() - offset;
        // Example: an item at left 100 that is 80 wide, where 5dp converts to 10px, gives left 90
        // and right 190.
        int right = selected.getLeft() +  selectedRect.width() +offset;
        // Example: a 120px-high container with a 6px indicator puts top at 114, and bottom at the
        // container height, 120.
        int top = (int) (height - indicatorHeight);


        indicatorRect.left = left;
        indicatorRect.right = right;
        indicatorRect.top = top;
        indicatorRect.bottom = height;

    }
    /**
     * Holds an image source and a title for one tab; type decides which of resId, bitmap or
     * drawable getView uses, and the other two are ignored.
     */
    public static class GalleryItem{
        public static final int TYPE_RESOURCE = 1;
        public static final int TYPE_BITMAP   = 2;
        public static final int TYPE_DRAWABLE = 3;
        private int type;
        private int resId;
        private Bitmap bitmap;
        private Drawable drawable;
        private String title;

        public GalleryItem(int resId, String title){
            this.resId= resId;
            this.title = title;
            this.type = TYPE_RESOURCE;
        }

        public GalleryItem(Bitmap bitmap, String title){
            this.bitmap = bitmap;
            this.title = title;
            this.type = TYPE_BITMAP;
        }

        public GalleryItem(Drawable drawable, String title){
            this.drawable = drawable;
            this.title = title;
            this.type = TYPE_DRAWABLE;
        }

        public int getResId() {
            return resId;
        }

        /**
         * Each image setter also switches the type, leaving any earlier source stored but unused.
         */
        public void setResId(int resId) {
            this.type = TYPE_RESOURCE;
            this.resId = resId;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.type = TYPE_BITMAP;
            this.bitmap = bitmap;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public void setDrawable(Drawable drawable) {
            this.type = TYPE_DRAWABLE;
            this.drawable = drawable;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        /**
         * Sets the type without a matching source; a value outside the three constants makes
         * getView leave the icon's image unchanged.
         */
        public void setType(int type) {
            this.type = type;
        }
    }
    public static class GalleryAdapter<T extends GalleryItem> extends BaseAdapter {
        private List<T> items;
        OnItemClickListener listener;

        public GalleryAdapter(){
            items = new ArrayList<T>();
        }

        public GalleryAdapter(List<T> items){
            this.items = items;
        }

        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, final ViewGroup viewGroup) {
            // A new holder's own ImageView and TextView are replaced at once by the inflated
            // layout's views.
            ItemViewHolder viewHolder = null;
            if(view == null){
                viewHolder = new ItemViewHolder(viewGroup.getContext());
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gallery, null);
                viewHolder.icon = (ImageView) view.findViewById(R.id.icon);
                viewHolder.title = (TextView) view.findViewById(R.id.title);
                view.setTag(viewHolder);
            }else{
                viewHolder = (ItemViewHolder) view.getTag();
            }
            // A position past the list leaves the view unbound and without a click handler.
            if(items.size() > i){
                final T item = items.get(i);
                switch (item.getType()){
                    case GalleryItem.TYPE_RESOURCE: viewHolder.icon.setImageResource(item.getResId());break;
                    case GalleryItem.TYPE_BITMAP:   viewHolder.icon.setImageBitmap(item.getBitmap());break;
                    case GalleryItem.TYPE_DRAWABLE: viewHolder.icon.setImageDrawable(item.getDrawable());break;
                }
                viewHolder.title.setText(item.getTitle());
                // Only the icon reacts to taps; the handler captures this position and item.
                viewHolder.icon.setOnClickListener(new ItemClickHandler(this, i, item));
            }
            return view;
        }
        /**
         * GalleryTabView.populateItems overwrites this with its TabSelectionForwarder.
         */
        public void setOnItemClickListener(OnItemClickListener listener){
            this.listener = listener;
        }
        public static interface OnItemClickListener{
            public void onItemClick(int position, final GalleryItem item);
        }
    }
    /**
     * Caches the inflated row's views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    private static class ItemViewHolder{
        private ImageView icon;
        private TextView title;

        public ItemViewHolder(Context context){
            icon = new ImageView(context);
            title = new TextView(context);
        }

        public ImageView getIcon() {
            return icon;
        }

        public TextView getTitle() {
            return title;
        }
    }
}
