/*
 * Immutable value holding three Android resource ids for one layout choice: the icon shown when
 * selected, the icon shown when unselected, and the title string. Three shared presets are built
 * from generated R ids. Equality and hashing compare all three ids field by field, so two
 * separately built items with the same ids act as the same item in comparisons and as map keys.
 */
package app.layout;

import com.quarolia.zsdksyxj.R;

/**
 * 布局元数据
 * @param imgResSelected 选中时的图标
 * @param imgResUnselected 未选中时的图标
 * @param titleRes 标题
 */
public final class LayoutItem {
    public final int imgResSelected;
    public final int imgResUnselected;
    public final int titleRes;

    public LayoutItem(int imgResSelected, int imgResUnselected, int titleRes) {
        this.imgResSelected = imgResSelected;
        this.imgResUnselected = imgResUnselected;
        this.titleRes = titleRes;
    }


    /**
     * The work preset points at the "column two" resources, while the meeting preset uses column
     * one and the plan preset uses column three.
     */
    public static final LayoutItem WORK_LAYOUT = new LayoutItem(
            R.drawable.img_item_puzzle_report_column_two_selected,
            R.drawable.img_item_puzzle_report_column_two_unselect,
            R.string.str_puzzle_column_two
    );

    public static final LayoutItem MEETING_LAYOUT = new LayoutItem(
            R.drawable.img_item_puzzle_report_column_one_selected,
            R.drawable.img_item_puzzle_report_column_one_unselect,
            R.string.str_puzzle_column_one
    );

    public static final LayoutItem PLAN_LAYOUT = new LayoutItem(
        R.drawable.img_item_puzzle_report_column_three_selected,
        R.drawable.img_item_puzzle_report_column_three_unselect,
        R.string.str_puzzle_column_three
    );

    @Override
    public String toString() {
        return "LayoutItem(imgResSelected=" + imgResSelected
                + ", imgResUnselected=" + imgResUnselected
                + ", titleRes=" + titleRes + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LayoutItem)) {
            return false;
        }
        LayoutItem other = (LayoutItem) o;
        if (imgResSelected != other.imgResSelected) {
            return false;
        }
        if (imgResUnselected != other.imgResUnselected) {
            return false;
        }
        return titleRes == other.titleRes;
    }

    @Override
    public int hashCode() {
        // Combines the ids with the usual 31 multiplier: for ids 1, 2 and 3 it gives (1*31+2)*31+3
        // = 1026, and int overflow simply wraps.
        return (imgResSelected * 31 + imgResUnselected) * 31 + titleRes;
    }

}
