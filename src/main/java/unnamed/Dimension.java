/*
 * Holds a mutable width and height pair with value equality and a hash built from both fields.
 */
package unnamed;

public final class Dimension {
    private int width,height;
    public Dimension(){

    }

    public Dimension(int w,int h){
        width=w;
        height=h;
    }

    public void setWidth(int w) {
        width=w;
    }

    public void setHeight(int h) {
        height=h;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String toString(){
        return "width = "+width+" height = "+height;
    }

    /**
     * Example: width 2 and height 5 give 71*(71*3+2)+5 = 71*215+5 = 15270.
     */
    public int hashCode(){
        int hash = 3;
		hash = 71 * hash + width;
		hash = 71 * hash + height;
		return hash;
    }

    /**
     * Two dimensions are equal when both width and height match.
     */
    public boolean equals(Object o){
        boolean eq=false;
        if ((((Dimension)o).width == width) && (((Dimension)o).height == height)) eq=true;
        else eq=false;
        return eq;
    }

    
}
