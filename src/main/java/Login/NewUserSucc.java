/*
 * A confirmation dialog that NewUser constructs after an account is created. Building it shows it
 * at once with the text "New User Created" and an OK button that disposes the dialog.
 */
package Login;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class NewUserSucc {
	JDialog fr = new JDialog();
	JLabel lbtitle = new JLabel();
	JButton dis = new JButton();
	Font fnt01 = new Font("Castellar", Font.BOLD, 30);
	Font fnt02 = new Font("Serief", Font.PLAIN, 18);

	public NewUserSucc() {
		fr.setTitle("New User");
		dis.setText("OK");
		lbtitle.setText("New User Created");
		dis.setFont(fnt02);
		lbtitle.setFont(fnt01);
		dis.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (e.getSource() == dis) {
					fr.dispose();

				}
			}
		});

		// Null layout: the label and button appear only at the absolute bounds set below.
		fr.setLayout(null);
		fr.setLocation(430, 250);
		fr.setSize(450, 200);
		lbtitle.setBounds(25, 15, 400, 50);
		dis.setBounds(300, 95, 100, 50);
		fr.add(lbtitle);
		fr.add(dis);
		fr.setVisible(true);
	}
}
