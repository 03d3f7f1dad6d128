package dialog;

import co.melmerix.dtv.R;

/**
 * Theme attribute ids that ItemsAdapter resolves.
 */
public final class Attrs {
    public static final int md_list_selector = R.attr.md_list_selector;
    public static final int colorControlNormal = R.attr.colorControlNormal;
}
