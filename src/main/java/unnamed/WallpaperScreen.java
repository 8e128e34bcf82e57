/*
 * Screen that shows the image loaded from url as its title icon and offers Back and Save. Back
 * shows the previous screen again. Save writes the bytes ImageDownloader last held to a JPEG file
 * with a random name on the e: drive, through a FileConnection, and reports the outcome with
 * Alerts.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.HeaderStyler;

import java.io.OutputStream;
import java.util.Random;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

public final class WallpaperScreen extends Screen implements ActionHandler {
	private ListItem backCommand;
	private Screen previous;
	private ListItem saveCommand;
	 private ImageDownloader imageHolder = new ImageDownloader();
	
	 public WallpaperScreen(Espn midlet, Screen previous, String url) {

		this.previous = previous;
		HeaderStyler hStyle = new HeaderStyler(this);
		hStyle.applyStyle();

		TextLabel hItem = new TextLabel();
		hItem.setIcon(ImageDownloader.loadImage(url));


		this.backCommand = new ListItem("Back");
		this.saveCommand = new ListItem("Save");
		setTitleLabel(hItem);
		addCommand(this.backCommand);
		addCommand(this.saveCommand);
		setEnabled(false);
		setCommandListener(this);
		show();
	}

	public final void actionPerformed(CommandEvent event) {
		if (event.getSource().equals(this.backCommand))
			this.previous.show();
		if (event.getSource().equals(null))
			((Alerts) null).showDialog();
		if (event.getSource().equals(this.saveCommand)) {
			Random r = new Random();
			int rand;

			FileConnection fc = null;
			OutputStream output = null;
			boolean saved = false;

			rand = r.nextInt();
			System.out.println(ImageDownloader.lastBytes.length);
			byte[] data = ImageDownloader.lastBytes;
			// nextInt can be negative, which puts a minus sign in the name. A file that already
			// has the name is deleted and created again.
			String filename = "file:///e:/Picture" + rand + ".jpg";

			try {
				fc = (FileConnection) Connector.open(filename,
						Connector.READ_WRITE);

				if (fc.exists())
					fc.delete();

				fc.create();

				output = fc.openOutputStream();

				output.write(data);
				output.flush();
				// Set only after both write and flush succeed, so the success alert below follows
				// only a complete write.
				saved = true;
			} catch (Exception e) {
				// Any failure in opening, creating or writing the file ends here and shows the
				// error alert.
				System.out.println("error! in catch block: " + e.toString());
				Alerts.show("Error!",
						"Failed to create file! Make sure SD card is inserted.",
						"OK", "Cancel");
			} finally {
				try {
					if (output != null)
						output.close();
					if (fc != null)
						fc.close();
					// The success alert is shown after both close calls, so a close that throws
					// skips it.
					if (saved)
						Alerts.show("SAVED", "Image has been saved to your SD card", "OK",
								"Cancel");
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}

		}


	}
}
