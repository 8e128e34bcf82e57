package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.EspnUrls;
import in.espn.midlet.HeaderStyler;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Golf leaderboard: the live result of one tournament, or the past result. Each Player of the feed
 * becomes a table row of name, score and three round scores.
 */
public final class GameDetailScreen extends Screen implements ContentListener, Runnable
{
	private Match players = new Match();
	private String url;

	public GameDetailScreen(Screen parent, Match match)
	{
		this(parent, EspnUrls.golfLiveResultUrl + match.getCode() + ".xml");
	}

	/**
	 * The past result of the chosen tournament, whatever kind says.
	 */
	public GameDetailScreen(String kind, Screen parent, Match match)
	{
		this(parent, EspnUrls.golfPastResultUrl + match.getCode() + ".xml");
	}

	private GameDetailScreen(Screen parent, String url)
	{
		Espn.callDialog();
		new BackExitListener(this, parent);
		new HeaderStyler(this).applyStyle();
		setLayout(new HorizontalLayout(2));
		this.url = url;
		new Thread(this).start();
	}

	public final void run()
	{
		HttpConnection con = null;
		try
		{
			con = (HttpConnection)Connector.open(url);
			PlayerParser parser = new PlayerParser();
			parser.listener = this;
			PlayerParser.parsePlayers(parser, con.openInputStream());
		}
		catch(IOException e) { onError(); }
		finally { try { if(con != null) con.close(); } catch(IOException e) { } }
	}

	public final void onItem(Match player)
	{
		players.addItem(player);
	}

	public final void onField(String name, String value)
	{
	}

	public final void onFinished()
	{
		Vector rows = players.getItems();
		Object[][] cells = new Object[rows.size()][];
		for (int i = 0; i < rows.size(); i++)
		{
			Match p = (Match) rows.elementAt(i);
			cells[i] = new Object[] { p.getName(), p.getScore(), p.getSubscore1(), p.getSubscore2(), p.getSubscore3() };
		}
		RankingsTableView table = new RankingsTableView(new TableData(new String[] { "Player", "Score", "R1", "R2", "R3" }, cells, false));
		table.setScrollable(true);
		addComponent(table);
		Espn.waitDialog.hide();
		show();
	}

	/**
	 * A leaderboard that cannot be read shows the table with its header only.
	 */
	public final void onError()
	{
		onFinished();
	}
}
