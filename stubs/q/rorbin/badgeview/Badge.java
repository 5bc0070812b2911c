// Stand-in for BadgeView's Badge (q.rorbin:badgeview, not served): a number badge on a view.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge bindTarget(View target);

    int getBadgeNumber();

    void setBadgeNumber(int badgeNumber);

    int getBadgeGravity();

    void setBadgeGravity(int gravity);

    int getBadgeTextColor();

    void setBadgeTextColor(int color);

    int getBadgeBackgroundColor();

    void setBadgeBackgroundColor(int color);

    void setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    void setBadgeTextSize(float size, boolean isSpValue);

    void setBadgePadding(float padding, boolean isDpValue);
}
