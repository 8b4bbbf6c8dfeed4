/*
 * Builds a demo frame on the Swing event thread in which a menu item, a toolbar button, two help
 * icons and the F1 key all come from one HelpFactory. That factory is loaded from the classpath
 * helpset before the frame exists, so a bad helpset path ends main before any window appears.
 */
package esac.archive.absi.modules.cl.widgets.help;

import java.awt.BorderLayout;

import javax.help.CSH;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

/** Example: a frame whose Help menu, help button, help icons and F1 key show the helpset. */
public class HelpFactoryExample {

	public static void main(String[] args) throws Exception {
		HelpFactory help = HelpFactory.getInstance("examplehelp/Example.hs");
		SwingUtilities.invokeLater(() -> {
			JFrame frame = new JFrame("HelpFactory example");
			JMenuBar bar = new JMenuBar();
			bar.add(new JMenu("Help")).add(help.createHelpMenuItem());
			frame.setJMenuBar(bar);

			JToolBar toolBar = new JToolBar();
			toolBar.add(help.createHelpButton());

			JTextField field = new JTextField(15);
			// F1, bound at the root pane, shows help for the focused component, and the help
			// button shows help for the next component clicked, so both use this id.
			CSH.setHelpIDString(field, "name");
			JPanel panel = new JPanel();
			panel.add(field);
			panel.add(help.createHelpIcon("name", "Help in a window"));
			panel.add(help.createHelpIconForPopupWindow("name", "Help in a popup"));

			frame.add(toolBar, BorderLayout.NORTH);
			frame.add(panel);
			help.enableGlobalHelpKey(frame.getRootPane());
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.pack();
			frame.setVisible(true);
		});
	}
}
