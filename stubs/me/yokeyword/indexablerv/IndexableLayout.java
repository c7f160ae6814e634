// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), which the Maven registry does not serve.
// A list sorted by the pinyin of each item's index field and grouped under letter titles, with a
// letter bar on the right that jumps to a letter; setOverlayStyle_Center() turns on the large
// letter shown in the middle while the bar is touched.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.icu.text.Transliterator;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class IndexableLayout extends FrameLayout {

    /** Sort by first letter only; items under one letter keep their given order. */
    public static final int MODE_FAST = 0;
    /** Sort by the whole pinyin. */
    public static final int MODE_ALL_LETTERS = 1;

    private static final String OTHER = "#";

    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private final TextView overlay;
    private final RowAdapter rowAdapter = new RowAdapter();
    private IndexableAdapter<? extends IndexableEntity> adapter;
    private int compareMode = MODE_FAST;
    private boolean showOverlay;
    private Transliterator toLatin;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This stub shows only a plain list, where the library also pins the current letter title
        // at the top as a sticky header.
        recyclerView = new RecyclerView(context);
        recyclerView.setAdapter(rowAdapter);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        indexBar = new IndexBar(context);
        addView(indexBar, new LayoutParams(dp(24), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));

        overlay = new TextView(context);
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        overlay.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x99000000);
        bg.setCornerRadius(dp(8));
        overlay.setBackground(bg);
        overlay.setVisibility(GONE);
        addView(overlay, new LayoutParams(dp(72), dp(72), Gravity.CENTER));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.setLayout(this);
        onDataChanged();
    }

    public void setCompareMode(int mode) {
        compareMode = mode;
    }

    /** Shows the touched letter large in the middle of the list. */
    public void setOverlayStyle_Center() {
        showOverlay = true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void onDataChanged() {
        if (adapter == null) {
            return;
        }
        // This stub sorts synchronously on the calling thread, where the library sorts on a
        // background thread and hands the rows back later.
        List<EntityWrapper<IndexableEntity>> rows = buildRows((List) adapter.getItems());
        rowAdapter.rows = rows;
        rowAdapter.notifyDataSetChanged();
        List<String> letters = new ArrayList<>();
        for (EntityWrapper<IndexableEntity> row : rows) {
            if (row.isTitle()) {
                letters.add(row.getIndex());
            }
        }
        indexBar.setLetters(letters);
        IndexableAdapter.IndexCallback callback = adapter.getIndexCallback();
        if (callback != null) {
            callback.onFinished(rows);
        }
    }

    private List<EntityWrapper<IndexableEntity>> buildRows(List<IndexableEntity> items) {
        List<EntityWrapper<IndexableEntity>> contents = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            IndexableEntity item = items.get(i);
            String pinyin = toPinyin(item.getFieldIndexBy());
            item.setFieldPinyinIndexBy(pinyin.toLowerCase(Locale.ROOT));
            char first = pinyin.isEmpty() ? ' ' : pinyin.charAt(0);
            String index = first >= 'A' && first <= 'Z' ? String.valueOf(first) : OTHER;
            contents.add(new EntityWrapper<>(index, pinyin, item, i, EntityWrapper.TYPE_CONTENT));
        }
        Collections.sort(contents, new Comparator<EntityWrapper<IndexableEntity>>() {
            @Override
            public int compare(EntityWrapper<IndexableEntity> a, EntityWrapper<IndexableEntity> b) {
                int byIndex = compareIndex(a.getIndex(), b.getIndex());
                if (byIndex != 0 || compareMode == MODE_FAST) {
                    return byIndex;
                }
                return a.getPinyin().compareTo(b.getPinyin());
            }
        });
        List<EntityWrapper<IndexableEntity>> rows = new ArrayList<>();
        String last = null;
        for (EntityWrapper<IndexableEntity> content : contents) {
            if (!content.getIndex().equals(last)) {
                last = content.getIndex();
                rows.add(new EntityWrapper<IndexableEntity>(last, last, null, -1, EntityWrapper.TYPE_TITLE));
            }
            rows.add(content);
        }
        return rows;
    }

    /** Letters A-Z first, "#" (anything else) last. */
    private static int compareIndex(String a, String b) {
        if (a.equals(b)) return 0;
        if (OTHER.equals(a)) return 1;
        if (OTHER.equals(b)) return -1;
        return a.compareTo(b);
    }

    /** Chinese characters become their pinyin; the result is upper-case Latin without spaces. */
    private String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        String latin = text;
        try {
            if (toLatin == null) {
                // This stub uses ICU transliteration, where the library turns Chinese into pinyin
                // with its own pinyin data.
                toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            latin = toLatin.transliterate(text);
        } catch (RuntimeException | LinkageError e) {
            // no transliteration (data or class) on this system: index by the text as it is
        }
        return latin.replace(" ", "").toUpperCase(Locale.ROOT);
    }

    private void scrollToLetter(String letter) {
        List<EntityWrapper<IndexableEntity>> rows = rowAdapter.rows;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).isTitle() && rows.get(i).getIndex().equals(letter)) {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) lm).scrollToPositionWithOffset(i, 0);
                } else {
                    recyclerView.scrollToPosition(i);
                }
                return;
            }
        }
    }

    /** The rows of the list: titles and items, made by the IndexableAdapter. */
    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<EntityWrapper<IndexableEntity>> rows = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).getItemType();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == EntityWrapper.TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            final RecyclerView.ViewHolder holder = adapter.onCreateContentViewHolder(parent);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @SuppressWarnings({"unchecked", "rawtypes"})
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    IndexableAdapter.OnItemContentClickListener listener = adapter.getOnItemContentClickListener();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        EntityWrapper<IndexableEntity> row = rows.get(position);
                        listener.onItemClick(v, row.getOriginalPosition(), position, row.getData());
                    }
                }
            });
            return holder;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EntityWrapper<IndexableEntity> row = rows.get(position);
            if (row.isTitle()) {
                adapter.onBindTitleViewHolder(holder, row.getIndexTitle());
            } else {
                ((IndexableAdapter) adapter).onBindContentViewHolder(holder, row.getData());
            }
        }
    }

    /** The letter bar: touching a letter jumps to its title. */
    private class IndexBar extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int letterHeight = dp(16);
        private List<String> letters = new ArrayList<>();

        IndexBar(Context context) {
            super(context);
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(dp(11));
            paint.setTextAlign(Paint.Align.CENTER);
        }

        void setLetters(List<String> letters) {
            this.letters = letters;
            invalidate();
        }

        private int top0() {
            return (getHeight() - letters.size() * letterHeight) / 2;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int top = top0();
            for (int i = 0; i < letters.size(); i++) {
                float baseline = top + i * letterHeight + letterHeight * 0.75f;
                canvas.drawText(letters.get(i), getWidth() / 2f, baseline, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (letters.isEmpty()) {
                return false;
            }
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                overlay.setVisibility(GONE);
                return true;
            }
            int i = (int) ((event.getY() - top0()) / letterHeight);
            i = Math.max(0, Math.min(letters.size() - 1, i));
            String letter = letters.get(i);
            scrollToLetter(letter);
            if (showOverlay) {
                overlay.setText(letter);
                overlay.setVisibility(VISIBLE);
            }
            return true;
        }
    }
}
