/*
 * Tests NewFileAction and NewFolderAction on the root of an in-memory filesystem without showing
 * any UI. The nested WizardAnswer is registered as a DialogDisplayer; it fills in the wizard's
 * name field and finishes the wizard. It also counts how often a wizard was shown. perform runs an
 * action against a given selection and waits for the background wizard task. The assertions then
 * check which file or folder exists.
 */
package org.valnetra.modules.corelite.actions;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.util.List;

import javax.swing.JTextField;

import org.junit.Test;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.WizardDescriptor;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataFolder;
import org.openide.loaders.TemplateWizard;
import org.openide.util.Lookup;
import org.openide.util.actions.SystemAction;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ServiceProvider;

import static org.junit.Assert.*;

public class TemplateActionTest {

    /** Answers the template wizard: types the name into its target chooser and presses Finish. */
    @ServiceProvider(service = DialogDisplayer.class, position = 1)
    public static final class WizardAnswer extends DialogDisplayer {
        /**
         * Static, because the displayer is created by the lookup; perform sets the name before
         * each action, and the second test reads the count.
         */
        static String name;
        static int shown;

        @Override
        public Object notify(NotifyDescriptor descriptor) {
            shown++;
            TemplateWizard wizard = (TemplateWizard) descriptor;
            try {
                // Setting the text and clicking Finish happen on the event thread because they
                // touch Swing components of the wizard.
                EventQueue.invokeAndWait(() -> {
                    field(wizard.targetChooser().getComponent()).setText(name);
                    wizard.setValue(WizardDescriptor.FINISH_OPTION);
                    wizard.doFinishClick();
                });
                // Polls every 50 ms until the wizard stores a value, so notify returns only after
                // the finish has taken effect.
                while (descriptor.getValue() == null) {
                    Thread.sleep(50);
                }
            } catch (Exception ex) {
                throw new AssertionError(ex);
            }
            return descriptor.getValue();
        }

        /**
         * Depth-first search that returns the first JTextField in the target chooser; the test
         * assumes this field is the name field.
         */
        private static JTextField field(Component c) {
            if (c instanceof JTextField) {
                return (JTextField) c;
            }
            for (Component child : ((Container) c).getComponents()) {
                JTextField f = child instanceof Container ? field(child) : null;
                if (f != null) {
                    return f;
                }
            }
            return null;
        }

        @Override
        public Dialog createDialog(DialogDescriptor descriptor) {
            throw new UnsupportedOperationException();
        }
    }

    private static void perform(Class<? extends TemplateAction> type, Lookup selection, String name) throws Exception {
        WizardAnswer.name = name;
        // createContextAwareInstance(selection) makes the action see the given nodes instead of
        // the global selection.
        EventQueue.invokeAndWait(() -> SystemAction.get(type).createContextAwareInstance(selection).actionPerformed(null));
        // Posting an empty task to the processor that performAction uses, and waiting for it, lets
        // the wizard task finish before the assertions run.
        TemplateNodeUtils.reqProcessor().post(() -> { }).waitFinished();
    }

    @Test
    public void newFileAndNewFolderCreateInTheSelectedFolder() throws Exception {
        FileObject root = FileUtil.createMemoryFileSystem().getRoot();
        Lookup selection = Lookups.fixed(DataFolder.findFolder(root).getNodeDelegate());

        perform(NewFileAction.class, selection, "notes");

        FileObject file = root.getFileObject("notes");
        assertTrue(file.isData());
        // The new file is blank, so the file template has no content.
        assertTrue(file.asText().isBlank());

        perform(NewFolderAction.class, selection, "sub");
        assertTrue(root.getFileObject("sub").isFolder());
    }

    @Test
    public void nothingSelectedCreatesNothing() throws Exception {
        WizardAnswer.shown = 0;
        for (Class<? extends TemplateAction> type : List.of(NewFileAction.class, NewFolderAction.class)) {
            // With an empty lookup each action is disabled, and perform still calls it so that the
            // early return in performAction is exercised too.
            assertFalse(SystemAction.get(type).createContextAwareInstance(Lookup.EMPTY).isEnabled());
            perform(type, Lookup.EMPTY, "x");
        }
        // A count of zero shows that neither action opened a wizard.
        assertEquals(0, WizardAnswer.shown);
    }
}
