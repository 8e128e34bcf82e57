package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.EspnUrls;
import in.espn.midlet.HeaderStyler;

import java.util.Vector;

/**
 * Loads the standings feed, buffers team and driver rows in parallel vectors, builds both tables
 * in onStatus and switches between them with the two tab buttons.
 */
public final class F1StandingsScreen implements ActionHandler, ResultCallback2 {
    /**
     * Row i of each table is spread across four vectors at index i, in arrival order, and
     * teamCount and driverCount give the number of rows onStatus renders.
     */
    private Vector teamNames=new Vector();
    private Vector teamPoints=new Vector();
    private Vector teamCountries=new Vector();
    /**
     * Filled by onPlayer, separately from onHeader. onStatus reads index i here for every team
     * counted by onHeader, so it needs at least teamCount positions, or elementAt throws
     * ArrayIndexOutOfBoundsException.
     */
    private Vector teamPositions=new Vector();

    private Vector driverNames=new Vector();
    private Vector driverPoints=new Vector();
    private Vector driverCountries=new Vector();
    private Vector driverPositions=new Vector();

    private int teamCount=0;
    private int driverCount=0;

    private TabButton teamTab;
    private TabButton driverTab;
    private Screen container;

    private TextLabel l4=new TextLabel("Points");
    private TextLabel teamHeaderLabel=new TextLabel("  Team");
    private TextLabel driverHeaderLabel=new TextLabel("  Driver");
    private TextLabel l3=new TextLabel("Points");

    private TextLabel teamPosLabel=new TextLabel("Pos");
    private TextLabel driverPosLabel=new TextLabel("Pos");

    /**
     * True while teamTable is the table last added to container; actionPerformed uses it so a
     * table is added only when the tab actually changes.
     */
    private boolean teamTabActive=true;

    private Container tabBar;
    private Container teamTable;
    private Container driverTable;

    /**
     * Three quarters of the display width, e.g. 240 gives 240 - 60 = 180, so each header name and
     * points label gets 90.
     */
    private int contentWidth=Espn.dispW-(Espn.dispW/4);

    /**
     * The load starts once the screen is built, so a fast reply finds its tables. The screen is
     * shown from onStatus, which also dismisses Espn.waitDialog.
     */
    public F1StandingsScreen(Screen prev){
        Espn.callDialog();
        F1StandingsLoader l=new F1StandingsLoader();
        l.setListener(this);
        container=new Screen();
        HeaderStyler h= new HeaderStyler(container);
        h.applyStyle();
        container.setLayout(new HorizontalLayout(2));
        new BackExitListener(container,prev);
        tabBar=new Container(new HorizontalLayout(1));
        teamTab=new TabButton("Team");
        teamTab.getActiveHandler().setBackground(new FillPainter(0xc6c6c6,0xfefefe,false));
        teamTab.getActiveHandler().setTextColor(0);
        teamTab.setAlignment(4);
        // Each tab takes half the display width, so the two tabs span the bar.
        teamTab.setWidth(Espn.dispW/2);
        teamTab.setFocusable(true);
        teamTab.getFocusHandler().setBackground(new FillPainter(0xdf0101,0,false));
        teamTab.getPressHandler().setBackground(new FillPainter(0xdf0101,0,false));
        teamTab.getFocusHandler().setTextColor(0xffffff);
        teamTab.getPressHandler().setTextColor(0xffffff);
        teamTab.addListener(this);

        driverTab=new TabButton("Driver");
        driverTab.getActiveHandler().setBackground(new FillPainter(0xc6c6c6,0xfefefe,false));
        driverTab.getActiveHandler().setTextColor(0);
        driverTab.setAlignment(4);
        driverTab.setWidth(Espn.dispW/2);
        driverTab.setFocusable(true);
        driverTab.getFocusHandler().setBackground(new FillPainter(0xdf0101,0,false));
        driverTab.getPressHandler().setBackground(new FillPainter(0xdf0101,0,false));
        driverTab.getFocusHandler().setTextColor(0xffffff);
        driverTab.getPressHandler().setTextColor(0xffffff);
        driverTab.addListener(this);

        teamTable=new Container(new HorizontalLayout(2));
        driverTable=new Container(new HorizontalLayout(2));
        // Only teamTable is added at start, matching teamTabActive = true; driverTable is added on
        // the first Driver press.
        driverTable.getStyle().setOpacity(0);

        tabBar.add(teamTab);
        tabBar.add(driverTab);
        container.add(tabBar);
        container.add(teamTable);
        l.startLoading(EspnUrls.f1StandingsUrl);
    }
    
    /**
     * One team row per call; teamCount counts calls, not distinct teams.
     */
    public final void onHeader(String points, String country, String team){
        System.out.println("inside itmprs teamCount s "+teamCount);
        teamCount++;
        teamNames.addElement(team);
        teamPoints.addElement(points);
        teamCountries.addElement(country);
    }

    /**
     * Only the position is kept; name is ignored.
     */
    public final void onPlayer(String position, String name) {
        teamPositions.addElement(position);
    }
    
    /**
     * country is stored in driverCountries and shown in parentheses in the right column;
     * racescompleted and podiums are not kept.
     */
    public final void onResult(String points,String driverName,String country,String position,String racescompleted,String podiums){
        System.out.println("driver count is"+driverCount);
        driverCount++;
        driverNames.addElement(driverName);
        driverPoints.addElement(points);
        driverCountries.addElement(country);
        driverPositions.addElement(position);
    }
    
    /**
     * The team table is built only when val is true, and the screen is shown in either case, without
     * team rows when val is false; the driver table is built in either case.
     */
    public final void onStatus(boolean val) {       
        System.out.println("inside prsr did finish");
        if(val) {
            teamPosLabel.setAlignment(1);
            teamPosLabel.getStyle().setOpacity(0);
            teamPosLabel.setAlignment(3);
            teamPosLabel.setWidth(Espn.dispW/4);
            teamPosLabel.getStyle().setTextColor(0xffffff);
            teamPosLabel.setAlignment(1);

            teamHeaderLabel.setAlignment(1);
            teamHeaderLabel.getStyle().setOpacity(0);
            teamHeaderLabel.getStyle().setTextColor(0xffffff);
            teamHeaderLabel.setWidth(contentWidth/2);

            l4.setAlignment(3);
            l4.setWidth(contentWidth/2);
            l4.getStyle().setOpacity(0);
            l4.getStyle().setTextColor(0xffffff);

            Container c=new Container(new HorizontalLayout(1));
            c.add(teamPosLabel);
            c.add(teamHeaderLabel);
            c.add(l4);
            c.getStyle().setBackground(new FillPainter(0xdf0101,0,false));
            c.getStyle().setOpacity(0xff);
            teamTable.add(c);
            System.out.println("000000..");
            // Left side: position at a quarter width, name at half width, points at a quarter
            // width. Right side: an empty quarter-width pad, then the country in parentheses in a
            // smaller font.
            for(int i=0;i<teamCount;i++){
                System.out.println("team pos is : "+teamPositions.elementAt(i).toString());
                TextLabel l1=new TextLabel(" "+teamPositions.elementAt(i).toString());
                styleCell(l1);
                l1.setWidth(Espn.dispW/4);
                l1.setAlignment(1);
                TextLabel l2=new TextLabel(teamNames.elementAt(i).toString());
                l2.setAlignment(1);
                l2.setWidth(Espn.dispW/2);
                styleCell(l2);
                TextLabel l5=new TextLabel(teamPoints.elementAt(i).toString());
                styleCell(l5);
                l5.setWidth(Espn.dispW/4);
                l5.setAlignment(4);
                TextLabel pad=new TextLabel();
                styleCell(pad);
                pad.setWidth(Espn.dispW/4);
                TextLabel score=new TextLabel("("+teamCountries.elementAt(i).toString()+")");
                styleCell(score);
                score.setAlignment(4);
                score.getStyle().setFont(Font.getFont(32,0,8));
                Container leftside=new Container(new HorizontalLayout(1));
                Container rightside=new Container(new HorizontalLayout(1));
                Container c1=new Container(new HorizontalLayout(2));

                // Rows alternate starting at index 0: even rows get a light gradient with default
                // text, odd rows red with white text, so the first data row under the red header
                // is light.
                if(i%2==0){
                    c1.getStyle().setBackground(new FillPainter(0xf5f5f7,0xababad,false));
                }
                else if(i%2==1){
                    c1.getStyle().setBackground(new FillPainter(0xdf0101,0,false));
                    l2.getStyle().setTextColor(0xffffff);
                    l5.getStyle().setTextColor(0xffffff);
                    score.getStyle().setTextColor(0xffffff);
                    l1.getStyle().setTextColor(0xffffff);
                }
                leftside.add(l1);
                leftside.add(l2);
                leftside.add(l5);
                leftside.getStyle().setBackground(Gradient.create());
                leftside.getStyle().setOpacity(0);
                rightside.add(pad);
                rightside.add(score);
                rightside.getStyle().setBackground(Gradient.create());
                rightside.getStyle().setOpacity(0);
                c1.add(leftside);
                c1.add(rightside);
                System.out.println("111111..");
                teamTable.add(c1);
                System.out.println("222222....");
            }
        }
        // Dismissed only after every team row is added, so the screen never appears half filled;
        // with val false it shows without team rows.
        Espn.waitDialog.dismiss();
        container.show();

        // Built even when val is false; driverTable stays out of view until the Driver tab is
        // pressed.
        driverPosLabel.setAlignment(1);
        driverPosLabel.getStyle().setOpacity(0);
        driverPosLabel.setAlignment(3);
        driverPosLabel.setWidth(Espn.dispW/4);
        driverPosLabel.setAlignment(1);
        driverPosLabel.getStyle().setTextColor(0xffffff);

        driverHeaderLabel.setAlignment(1);
        driverHeaderLabel.getStyle().setOpacity(0);
        driverHeaderLabel.getStyle().setTextColor(0xffffff);
        driverHeaderLabel.setWidth(contentWidth/2);

        l3.setAlignment(3);
        l3.setWidth(contentWidth/2);
        l3.getStyle().setOpacity(0);
        l3.getStyle().setTextColor(0xffffff);

        Container c=new Container(new HorizontalLayout(1));
        c.add(driverPosLabel);
        c.add(driverHeaderLabel);
        c.add(l3);
        c.getStyle().setBackground(new FillPainter(0xdf0101,0,false));
        c.getStyle().setOpacity(0xff);
        driverTable.add(c);
        
        TextLabel l;
        // Same row layout as the team table, with the driver name in the half-width cell and the
        // points in the quarter-width cell.
        for(int i=0;i<driverCount;i++){
            l=new TextLabel(" "+driverPositions.elementAt(i).toString());
            styleCell(l);
            l.setWidth(Espn.dispW/4);
            l.setAlignment(1);
            TextLabel l2=new TextLabel(driverNames.elementAt(i).toString());
            l2.setAlignment(1);
            l2.setWidth(Espn.dispW/2);
            styleCell(l2);
            TextLabel l5=new TextLabel(driverPoints.elementAt(i).toString());
            l5.setWidth(Espn.dispW/4);
            styleCell(l5);
            l5.setAlignment(4);
            TextLabel pad=new TextLabel();
            styleCell(pad);
            pad.setWidth(Espn.dispW/4);
            TextLabel score=new TextLabel("("+driverCountries.elementAt(i).toString()+")");
            styleCell(score);
            score.setAlignment(4);
            score.getStyle().setFont(Font.getFont(32,0,8));
            Container leftside,rightside,c1;
            leftside=new Container(new HorizontalLayout(1));
            leftside.getStyle().setBackground(Gradient.create());
            leftside.getStyle().setOpacity(0);
            leftside.add(l);
            leftside.add(l2);
            leftside.add(l5);
            rightside=new Container(new HorizontalLayout(1));
            rightside.getStyle().setBackground(Gradient.create());
            rightside.getStyle().setOpacity(0);
            rightside.add(pad);
            rightside.add(score);
            c1=new Container(new HorizontalLayout(2));
            c1.add(leftside);
            c1.add(rightside);
            // Same even/odd alternation as the team rows, applied here after the children are
            // added.
            if(i%2==0)
                c1.getStyle().setBackground(new FillPainter(0xf5f5f7,0xababad,false));
            else if(i%2==1){
                l2.getStyle().setTextColor(0xffffff);
                l5.getStyle().setTextColor(0xffffff);
                score.getStyle().setTextColor(0xffffff);
                l.getStyle().setTextColor(0xffffff);
                c1.getStyle().setBackground(new FillPainter(0xdf0101,0,false));
            }
            driverTable.add(c1);

        }
    }

    /**
     * Gives a cell a transparent gradient background and makes it non-selectable.
     */
    private static void styleCell(TextLabel l5) {
        l5.getStyle().setBackground(Gradient.create());
        l5.getStyle().setOpacity(0);
        l5.setSelectable(false);
    }

    public final void onComplete() {

    }

    /**
     * remove receives the table being hidden. The other table is added only when the active
     * tab changes, so pressing the current tab again adds nothing twice.
     */
    public final void actionPerformed(CommandEvent event) {
        if(event.getSource().equals(teamTab)) {
            container.remove(driverTable);
            if(teamTabActive==false) {
                container.add(teamTable);
                teamTabActive=true;
            }
            container.show();
        }

        else if(event.getSource().equals(driverTab)) {
            container.remove(teamTable);
            if(teamTabActive==true) {
                container.add(driverTable);
                teamTabActive=false;
            }
            container.show();
        }
    }

    

}
