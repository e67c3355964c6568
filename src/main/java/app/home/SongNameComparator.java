/*
 * Orders songs by the string each returns from q(), comparing with a Chinese-locale Collator
 * rather than by raw character codes.
 */
package app.home;

import com.lzx.starrysky.SongInfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class SongNameComparator implements Comparator<SongInfo> {

    public SongNameComparator(PlaylistSortTask task) {
    }

    @Override
    public int compare(SongInfo left, SongInfo right) {
        String leftName = left.q();
        String rightName = right.q();
        Collator cmp = Collator.getInstance(Locale.CHINESE);
        // Negative, zero or positive as the collator ranks the left name before, equal to, or
        // after the right.
        return cmp.compare(leftName, rightName);
    }

}
