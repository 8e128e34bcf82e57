/*
 * Builds a two-tab standings screen from a feed loaded by F1StandingsLoader, which calls back into
 * this object. onHeader and onResult append teams and drivers to parallel Vectors in arrival
 * order, onPlayer appends team positions separately, and the counters record how many rows each
 * table will have. onStatus then builds the team table (only when loading succeeded), dismisses
 * the wait dialog, shows the screen and builds the driver table. The two tab buttons swap which of
 * the two table containers sits under the tab bar, tracked by teamTabActive.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.EspnUrls;
import in.espn.midlet.HeaderStyler;

import java.util.Vector;

public final class F1StandingsScreen implements ActionHandler, F1DataListener {
    /**
     * Filled together by onHeader, so entry i of teamNames, teamPoints and teamCountries describes
     * the same team; teamCount counts them.
     */
    private Vector teamNames=new Vector();
    private Vector teamPoints=new Vector();
    private Vector teamCountries=new Vector();
    /**
     * Filled by onPlayer, apart from the other team lists; team row i takes entry i, so onPlayer
     * must supply at least teamCount positions before onStatus(true).
     */
    private Vector teamPositions=new Vector();

    /**
     * Filled together by onResult, one entry per driver, so every index below driverCount exists
     * in all four lists.
     */
    private Vector driverNames=new Vector();
    private Vector driverPoints=new Vector();
    private Vector driverCountries=new Vector();
    private Vector driverPositions=new Vector();

    private int teamCount=0;
    private int driverCount=0;

    private TabButton teamTab;
    private TabButton driverTab;
    private Screen screen;

    private TextLabel teamPointsHeader=new TextLabel("Points");
    private TextLabel teamHeaderLabel=new TextLabel("  Team");
    private TextLabel driverHeaderLabel=new TextLabel("  Driver");
    private TextLabel driverPointsHeader=new TextLabel("Points");

    private TextLabel teamPosLabel=new TextLabel("Pos");
    private TextLabel driverPosLabel=new TextLabel("Pos");

    /**
     * True while teamTable is the table last added to screen; actionPerformed uses it so a
     * table is added only when the tab actually changes.
     */
    private boolean teamTabActive=true;

    /**
     * tabBar stays on the screen; only one of teamTable and driverTable is added under it at a
     * time.
     */
    private Container tabBar;
    private Container teamTable;
    private Container driverTable;

    /**
     * Three quarters of the display width; each header's name and points labels take half of it.
     * Example: dispW 240 gives contentWidth 180, so the header is 60 + 90 + 90 = 240 wide.
     */
    private int contentWidth=Espn.dispW-(Espn.dispW/4);

    /**
     * The load starts once the screen is built, so a fast reply finds its tables. The screen is
     * shown from onStatus, which also dismisses Espn.waitDialog.
     */
    public F1StandingsScreen(Screen prev){
        Espn.callDialog();
        F1StandingsLoader loader=new F1StandingsLoader();
        loader.setListener(this);
        screen=new Screen();
        new HeaderStyler(screen).applyStyle();
        screen.setLayout(new HorizontalLayout(2));
        new BackExitListener(screen,prev);
        tabBar=new Container(new HorizontalLayout(1));
        teamTab=new TabButton("Team");
        // Both tabs get identical styling: one fill and text color for the active state, and a
        // shared fill and text color for the focus and pressed states.
        teamTab.getActiveHandler().setBackground(new FillPainter(0xc6c6c6,0xfefefe,false));
        teamTab.getActiveHandler().setTextColor(0);
        teamTab.setAlignment(4);
        // Each tab takes half the display width, so the two fill the bar.
        teamTab.setWidth(Espn.dispW/2);
        teamTab.setFocusable(true);
        teamTab.getFocusHandler().setBackground(new FillPainter(0xdf0101,0,false));
        teamTab.getPressedStyle().setBackground(new FillPainter(0xdf0101,0,false));
        teamTab.getFocusHandler().setTextColor(0xffffff);
        teamTab.getPressedStyle().setTextColor(0xffffff);
        teamTab.addListener(this);

        driverTab=new TabButton("Driver");
        driverTab.getActiveHandler().setBackground(new FillPainter(0xc6c6c6,0xfefefe,false));
        driverTab.getActiveHandler().setTextColor(0);
        driverTab.setAlignment(4);
        driverTab.setWidth(Espn.dispW/2);
        driverTab.setFocusable(true);
        driverTab.getFocusHandler().setBackground(new FillPainter(0xdf0101,0,false));
        driverTab.getPressedStyle().setBackground(new FillPainter(0xdf0101,0,false));
        driverTab.getFocusHandler().setTextColor(0xffffff);
        driverTab.getPressedStyle().setTextColor(0xffffff);
        driverTab.addListener(this);

        teamTable=new Container(new HorizontalLayout(2));
        driverTable=new Container(new HorizontalLayout(2));
        // Only driverTable has its opacity set to 0; teamTable keeps its default style.
        driverTable.getStyle().setOpacity(0);

        tabBar.add(teamTab);
        tabBar.add(driverTab);
        // Only teamTable is added now, matching the initial teamTabActive of true; driverTable is
        // added by actionPerformed.
        screen.add(tabBar);
        screen.add(teamTable);
        // Started last, so every field the callbacks touch already exists when a reply arrives.
        loader.startLoading(EspnUrls.f1StandingsUrl);
    }
    
    /**
     * Called once per team. It appends to the three team lists in step and bumps teamCount, which
     * bounds the row loop in onStatus.
     */
    public final void onHeader(String points, String country, String team){
        System.out.println("inside itmprs teamCount s "+teamCount);
        teamCount++;
        teamNames.addElement(team);
        teamPoints.addElement(points);
        teamCountries.addElement(country);
    }

    /**
     * Only the position is kept. Team row i pairs the i-th position with the i-th team from
     * onHeader.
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
            // Header widths are a quarter of the display for the position and half of contentWidth
            // each for name and points, so the three add to the full display width.
            teamPosLabel.setWidth(Espn.dispW/4);
            teamPosLabel.getStyle().setTextColor(0xffffff);
            teamPosLabel.setAlignment(1);

            teamHeaderLabel.setAlignment(1);
            teamHeaderLabel.getStyle().setOpacity(0);
            teamHeaderLabel.getStyle().setTextColor(0xffffff);
            teamHeaderLabel.setWidth(contentWidth/2);

            teamPointsHeader.setAlignment(3);
            teamPointsHeader.setWidth(contentWidth/2);
            teamPointsHeader.getStyle().setOpacity(0);
            teamPointsHeader.getStyle().setTextColor(0xffffff);

            // Header row for the team table, with the same fill used on the odd data rows.
            Container headerRow=new Container(new HorizontalLayout(1));
            headerRow.add(teamPosLabel);
            headerRow.add(teamHeaderLabel);
            headerRow.add(teamPointsHeader);
            headerRow.getStyle().setBackground(new FillPainter(0xdf0101,0,false));
            headerRow.getStyle().setOpacity(0xff);
            teamTable.add(headerRow);
            System.out.println("000000..");
            // Left side: position at a quarter width, name at half width, points at a quarter
            // width. Right side: an empty quarter-width pad, then the country in parentheses in a
            // smaller font.
            for(int i=0;i<teamCount;i++){
                // elementAt throws ArrayIndexOutOfBoundsException if teamPositions holds fewer
                // than teamCount entries.
                System.out.println("team pos is : "+teamPositions.elementAt(i).toString());
                TextLabel posLabel=new TextLabel(" "+teamPositions.elementAt(i).toString());
                styleCell(posLabel);
                // Data row widths are position a quarter, name a half and points a quarter of the
                // display. Example: dispW 240 gives 60, 120 and 60.
                posLabel.setWidth(Espn.dispW/4);
                posLabel.setAlignment(1);
                TextLabel nameLabel=new TextLabel(teamNames.elementAt(i).toString());
                nameLabel.setAlignment(1);
                nameLabel.setWidth(Espn.dispW/2);
                styleCell(nameLabel);
                TextLabel pointsLabel=new TextLabel(teamPoints.elementAt(i).toString());
                styleCell(pointsLabel);
                pointsLabel.setWidth(Espn.dispW/4);
                pointsLabel.setAlignment(4);
                TextLabel pad=new TextLabel();
                styleCell(pad);
                pad.setWidth(Espn.dispW/4);
                TextLabel countryLabel=new TextLabel("("+teamCountries.elementAt(i).toString()+")");
                styleCell(countryLabel);
                countryLabel.setAlignment(4);
                countryLabel.getStyle().setFont(Font.getFont(32,0,8));
                Container leftside=new Container(new HorizontalLayout(1));
                Container rightside=new Container(new HorizontalLayout(1));
                Container row=new Container(new HorizontalLayout(2));

                // Even rows (0, 2, ...) get the gradient fill. Odd rows get the header's fill and
                // the text color the header labels use, so the rows alternate.
                if(i%2==0){
                    row.getStyle().setBackground(new FillPainter(0xf5f5f7,0xababad,false));
                }
                else if(i%2==1){
                    row.getStyle().setBackground(new FillPainter(0xdf0101,0,false));
                    nameLabel.getStyle().setTextColor(0xffffff);
                    pointsLabel.getStyle().setTextColor(0xffffff);
                    countryLabel.getStyle().setTextColor(0xffffff);
                    posLabel.getStyle().setTextColor(0xffffff);
                }
                leftside.add(posLabel);
                leftside.add(nameLabel);
                leftside.add(pointsLabel);
                // Opacity 0 is set on both inner containers, as styleCell does on each cell,
                // leaving the visible background to the row.
                leftside.getStyle().setBackground(Gradient.create());
                leftside.getStyle().setOpacity(0);
                rightside.add(pad);
                rightside.add(countryLabel);
                rightside.getStyle().setBackground(Gradient.create());
                rightside.getStyle().setOpacity(0);
                row.add(leftside);
                row.add(rightside);
                System.out.println("111111..");
                teamTable.add(row);
                System.out.println("222222....");
            }
        }
        // Dismissed only after every team row is added, so the screen never appears half filled;
        // with val false it shows without team rows.
        Espn.waitDialog.dismiss();
        // The driver table is built after the screen is shown. It is not on the screen until the
        // driver tab is pressed, so the team table is what appears while this runs.
        screen.show();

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

        driverPointsHeader.setAlignment(3);
        driverPointsHeader.setWidth(contentWidth/2);
        driverPointsHeader.getStyle().setOpacity(0);
        driverPointsHeader.getStyle().setTextColor(0xffffff);

        // Header row for the driver table, laid out and filled like the team header.
        Container headerRow=new Container(new HorizontalLayout(1));
        headerRow.add(driverPosLabel);
        headerRow.add(driverHeaderLabel);
        headerRow.add(driverPointsHeader);
        headerRow.getStyle().setBackground(new FillPainter(0xdf0101,0,false));
        headerRow.getStyle().setOpacity(0xff);
        driverTable.add(headerRow);
        
        TextLabel posLabel;
        // Same row layout as the team table, with the driver name in the half-width cell and the
        // points in the quarter-width cell.
        for(int i=0;i<driverCount;i++){
            // Every index below driverCount exists here, because onResult fills driverPositions
            // with the other driver lists.
            posLabel=new TextLabel(" "+driverPositions.elementAt(i).toString());
            styleCell(posLabel);
            posLabel.setWidth(Espn.dispW/4);
            posLabel.setAlignment(1);
            TextLabel nameLabel=new TextLabel(driverNames.elementAt(i).toString());
            nameLabel.setAlignment(1);
            nameLabel.setWidth(Espn.dispW/2);
            styleCell(nameLabel);
            TextLabel pointsLabel=new TextLabel(driverPoints.elementAt(i).toString());
            pointsLabel.setWidth(Espn.dispW/4);
            styleCell(pointsLabel);
            pointsLabel.setAlignment(4);
            TextLabel pad=new TextLabel();
            styleCell(pad);
            pad.setWidth(Espn.dispW/4);
            TextLabel countryLabel=new TextLabel("("+driverCountries.elementAt(i).toString()+")");
            styleCell(countryLabel);
            countryLabel.setAlignment(4);
            countryLabel.getStyle().setFont(Font.getFont(32,0,8));
            Container leftside,rightside,row;
            leftside=new Container(new HorizontalLayout(1));
            leftside.getStyle().setBackground(Gradient.create());
            leftside.getStyle().setOpacity(0);
            leftside.add(posLabel);
            leftside.add(nameLabel);
            leftside.add(pointsLabel);
            rightside=new Container(new HorizontalLayout(1));
            rightside.getStyle().setBackground(Gradient.create());
            rightside.getStyle().setOpacity(0);
            rightside.add(pad);
            rightside.add(countryLabel);
            row=new Container(new HorizontalLayout(2));
            row.add(leftside);
            row.add(rightside);
            // Same even/odd alternation as the team rows; here the background is set after the
            // cells are added.
            if(i%2==0)
                row.getStyle().setBackground(new FillPainter(0xf5f5f7,0xababad,false));
            else if(i%2==1){
                nameLabel.getStyle().setTextColor(0xffffff);
                pointsLabel.getStyle().setTextColor(0xffffff);
                countryLabel.getStyle().setTextColor(0xffffff);
                posLabel.getStyle().setTextColor(0xffffff);
                row.getStyle().setBackground(new FillPainter(0xdf0101,0,false));
            }
            driverTable.add(row);

        }
    }

    /**
     * Shared cell styling: a gradient background at opacity 0, and not selectable.
     */
    private static void styleCell(TextLabel label) {
        label.getStyle().setBackground(Gradient.create());
        label.getStyle().setOpacity(0);
        label.setSelectable(false);
    }

    /**
     * Nothing is done here; the screen is built and shown from onStatus.
     */
    public final void onComplete() {

    }

    /**
     * remove receives the table being hidden. The other table is added only when the active
     * tab changes, so pressing the current tab again adds nothing twice.
     */
    public final void actionPerformed(CommandEvent event) {
        // Sources other than the two tab buttons fall through both branches and change nothing.
        if(event.getSource().equals(teamTab)) {
            screen.remove(driverTable);
            if(teamTabActive==false) {
                screen.add(teamTable);
                teamTabActive=true;
            }
            // show is called on every press, even when the active tab did not change.
            screen.show();
        }

        else if(event.getSource().equals(driverTab)) {
            screen.remove(teamTable);
            if(teamTabActive==true) {
                screen.add(driverTable);
                teamTabActive=false;
            }
            screen.show();
        }
    }

    

}
