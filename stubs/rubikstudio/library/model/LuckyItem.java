// Stand-in for the LuckyWheel library's LuckyItem (not the real library): topText is the label drawn on the item's sector.
package rubikstudio.library.model;

public class LuckyItem {
    public String topText;
}
