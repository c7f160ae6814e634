/*
 * Gives each XRefreshView passed in its own new ViewRefresh header built from context.
 */
package unnamed;

import android.content.Context;

import com.andview.refreshview.XRefreshView;
import com.m1905.go.ui.widget.ViewRefresh;

/**
 * 各列表页 XRefreshView 的统一设置：使用应用自己的下拉刷新头。
 */
public class RefreshUtil {

    public static void setup(XRefreshView refreshView, Context context) {
        refreshView.setCustomHeaderView(new ViewRefresh(context));
    }
}
