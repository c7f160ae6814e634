// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which the Maven registry does not serve:
// the mark drawn under the current title, moved as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title sits, once the titles are laid out. */
    void onPositionDataProvide(List<PositionData> dataList);
}
