/*
 * Builds trees of named nodes: each node holds a string value and an ordered list of children
 * added with addChild; name and value start empty.
 */
package unnamed;

import java.util.Vector;

public final class TreeItem {
    private String name="",value="";
    private Vector children=new Vector();
    public void setName(String nm){
        name=nm;
    }
    public void setValue(String val){
        value=val;
    }
    public void addChild(TreeItem child){
        children.addElement(child);
    }
    public String getName(){
        return name;
    }
    public String getValue(){
        return value;
    }
    /**
     * Returns the node's own Vector, so changes made through it alter this node's children.
     */
    public Vector getChildren(){
        return children;
    }

}
