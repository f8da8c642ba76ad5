package Pane;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URI;

import javax.swing.JLabel;

/**
 * Label that shows its text as a link; a click opens the url with the desktop.
 */
public class LinkLabel extends JLabel {

	public LinkLabel(String text, String url) {
		// The anchor only gives the text its link look. The href stays empty because the mouse
		// listener, not the label, opens the url.
		super("<html><a href=''>" + text + "</a></html>");
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				try {
					// Any failure here is printed and nothing else: no desktop support, an
					// unparsable url or no browser.
					Desktop.getDesktop().browse(new URI(url));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
	}
}
