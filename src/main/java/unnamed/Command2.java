package unnamed;

import java.util.Vector;

/**
 * A multi-line text area. The text breaks at '\n' and, while wrapping is on, at spaces to the
 * width. An editable area opens the phone's text editor on FIRE; the confirmed text replaces its
 * own and its action listeners are told.
 */
public class Command2 extends Item {

    private String text;
    private int maxSize;
    private int constraint;
    private boolean editable = true;
    private boolean wrapText = true;
    private boolean growByContent = true;
    private int rows = 1;
    private int maxWidth;
    private boolean underlined;
    private boolean bold;
    private boolean editing;

    public Command2() {
        this("");
    }

    public Command2(String text) {
        this(text, -1);
    }

    /**
     * maxSize bounds the text the editor takes; 0 or less gives 124 characters.
     */
    public Command2(String text, int maxSize) {
        setLabel("TextArea");
        this.text = text;
        this.maxSize = maxSize > 0 ? maxSize : 124;
    }

    /**
     * Text confirmed in the editor is also told to the action listeners.
     */
    public void setText(String text) {
        this.text = text;
        updateLayout();
        if (editing) {
            editing = false;
            super.fireAction();
        }
    }

    public String getText() {
        return text;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * The MIDP TextField constraint the editor opens with (1 e-mail, 3 phone number).
     */
    public void setConstraint(int constraint) {
        this.constraint = constraint;
    }

    /**
     * A table's editable cell writes the confirmed text back through this listener.
     */
    void setCellListener(CellListener listener) {
        addListener(listener);
    }

    public void setWrapText(boolean wrapText) {
        this.wrapText = wrapText;
        setChanged(true);
    }

    /**
     * While false the area is as high as its rows (setMode), whatever the text.
     */
    public void setGrowByContent(boolean growByContent) {
        this.growByContent = growByContent;
        setChanged(true);
    }

    /**
     * The number of rows the area shows at least.
     */
    public void setMode(int rows) {
        this.rows = rows;
        setChanged(true);
    }

    /**
     * Alignment of the lines: 1 left, 3 right, 4 centre.
     */
    public void setTextPosition(int alignment) {
        setAlignment(alignment);
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        setChanged(true);
    }

    public void setUnderlined(boolean underlined) {
        this.underlined = underlined;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    /**
     * The lines of the text for a content width.
     */
    Vector getLines(Font font, int width) {
        Vector lines = new Vector();
        String rest = text == null ? "" : text;
        while (true) {
            int nl = rest.indexOf('\n');
            String para = nl < 0 ? rest : rest.substring(0, nl);
            while (wrapText && para.length() > 1 && font.stringWidth(para) > width) {
                int end = para.length();
                while (end > 1 && font.stringWidth(para.substring(0, end)) > width) {
                    int space = para.lastIndexOf(' ', end - 1);
                    end = space > 0 ? space : end - 1;
                }
                lines.addElement(para.substring(0, end));
                para = para.substring(end).trim();
            }
            lines.addElement(para);
            if (nl < 0) {
                return lines;
            }
            rest = rest.substring(nl + 1);
        }
    }

    private int sidePadding() {
        Style s = getStyle();
        return s.getPadding(isRTL(), 1) + s.getPadding(isRTL(), 3);
    }

    /**
     * A new width wraps the text anew, so the height is measured again on the next layout.
     */
    public void setWidth(int width) {
        boolean rewrap = width != getWidth() && wrapText && growByContent;
        super.setWidth(width);
        if (rewrap) {
            updateLayout();
        }
    }

    /**
     * As wide as the longest line (wrapped to maxWidth, or else the display), as high as its lines
     * wrapped to its own width once it has one.
     */
    protected Dimension createView() {
        Style s = getStyle();
        Font font = s.getFont();
        int bound = (maxWidth > 0 ? maxWidth : Display.getInstance().getDisplayWidth()) - sidePadding();
        Vector lines = getLines(font, bound);
        int w = 0;
        for (int i = 0; i < lines.size(); i++) {
            w = Math.max(w, font.stringWidth((String) lines.elementAt(i)));
        }
        if (maxWidth > 0) {
            w = Math.min(w, bound);
        }
        if (getWidth() > sidePadding()) {
            lines = getLines(font, Math.min(bound, getWidth() - sidePadding()));
        }
        int n = growByContent ? Math.max(rows, lines.size()) : rows;
        return new Dimension(w + sidePadding(), n * font.getHeight() + s.getPadding(false, 0) + s.getPadding(false, 2));
    }

    public void paint(GraphicsWrapper g) {
        Style s = getStyle();
        Font font = s.getFont();
        int left = getX() + s.getPadding(isRTL(), 1);
        int width = getWidth() - sidePadding();
        int y = getY() + s.getPadding(false, 0);
        Vector lines = getLines(font, width);
        g.setColor(s.getFgColor());
        for (int i = 0; i < lines.size(); i++) {
            String line = (String) lines.elementAt(i);
            int lw = font.stringWidth(line);
            int x = left;
            if (getItemAlignment() == 3) {
                x = left + width - lw;
            } else if (getItemAlignment() == 4) {
                x = left + (width - lw) / 2;
            }
            g.drawString(line, font, x, y);
            if (bold) {
                g.drawString(line, font, x + 1, y);
            }
            if (underlined) {
                g.drawLine(x, y + font.getHeight() - 1, x + lw, y + font.getHeight() - 1);
            }
            y += font.getHeight();
        }
    }

    /**
     * Pressing an editable area opens the editor on its text instead of telling the listeners.
     */
    protected void fireAction() {
        if (editable) {
            editing = true;
            Display.getInstance().editText(this, text, maxSize, constraint);
        } else {
            super.fireAction();
        }
    }
}
