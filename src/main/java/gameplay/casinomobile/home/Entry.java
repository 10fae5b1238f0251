/*
 * Describes one tappable home-screen item: display data (name, label, icon, image URL, definition)
 * plus a destination. The destination is either a route path with an argument Bundle, or a tag
 * object that the click handler posts as an event instead of routing. The with, for and setLabel
 * methods return this, so an item can be built in one chained expression. forWebView and
 * forEsportsWebView fill both uri and args for the "/web" route in one call.
 */
package gameplay.casinomobile.home;

import android.os.Bundle;

import gameplay.casinomobile.webview.WebViewFragment;

public class Entry {
    private String label;
    private int icon;
    public String uri;
    public Bundle args;
    private Object tag;
    private String name;
    private String id;
    private String definition;
    private String imageUrl;

    public Entry() {
    }

    /**
     * The two- and three-argument constructors store the name upper-cased, so name must not be
     * null; the four-argument constructor keeps it as given.
     */
    public Entry(String name, int icon) {
        this.name = name.toUpperCase();
        this.icon = icon;
    }
    public Entry(String id, String name, int icon) {
        this.id = id;
        this.name = name.toUpperCase();
        this.icon = icon;
    }
    public Entry(String id, String name, String definition, int icon) {
        this.id = id;
        this.name = name;
        this.definition = definition;
        this.icon = icon;
    }
    public String getLabel() {
        return label;
    }

    public Entry setLabel(String label) {
        this.label = label;
        return this;
    }

    public int getIcon() {
        return icon;
    }

    public Entry withUri(String uri) {
        this.uri = uri;
        return this;
    }

    public Entry withArgs(Bundle args) {
        this.args = args;
        return this;
    }

    /**
     * Later calls overwrite uri and args, so in a chain the last destination method wins.
     */
    public Entry forWebView(String fragmentName,String url) {
        Bundle args = new Bundle();
        args.putString(WebViewFragment.PARAMS_FRAGMENT_NAME, fragmentName);
        args.putString(WebViewFragment.PARAMS_URI, url);
        return withUri("/web").withArgs(args);
    }

    public Entry forEsportsWebView(String fragmentName,String url) {
        Bundle args = new Bundle();
        args.putString(WebViewFragment.PARAMS_FRAGMENT_NAME, fragmentName);
        args.putString(WebViewFragment.PARAMS_URI, url);
        // Differs from forWebView only by also setting the PARAMS_NO_JSBINDING flag to true.
        args.putBoolean(WebViewFragment.PARAMS_NO_JSBINDING, true);
        return withUri("/web").withArgs(args);
    }

    /**
     * A non-null tag makes HomeFragment.onClick post the tag on the bus and ignore uri and args.
     */
    public Entry withTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getDefinition() {
        return definition;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
