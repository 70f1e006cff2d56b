/*
 * Adds a new item to the folder of the selected node, built from a template that each subclass
 * names by a configuration path. Both enable and performAction go through findFolder, so the
 * action is enabled exactly when performAction has a target. performAction runs on the calling
 * thread only to show a status message, then posts the template wizard to a separate processor.
 * getName looks up the template again on each call to put its display name into the menu label.
 */
package org.valnetra.modules.corelite.actions;

import java.io.IOException;

import org.openide.awt.StatusDisplayer;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataShadow;
import org.openide.loaders.TemplateWizard;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;
import org.openide.util.HelpCtx;
import org.openide.util.actions.NodeAction;

/**
 * Creates a new item from the template at getTemplatePath() in the folder of the selected node,
 * asking for its name through the template wizard.
 */
public abstract class TemplateAction extends NodeAction {

    /**
     * Path in the configuration filesystem; template() resolves it afresh on every call, so
     * nothing is cached between getName and performAction.
     */
    protected abstract String getTemplatePath();

    @Override
    protected void initialize() {
        super.initialize();
        // The tooltip is set once when the action is initialized, while getName is computed on
        // each call.
        putValue(SHORT_DESCRIPTION, Bundle.LBL_NewFileAction_Tooltip());
    }

    @Override
    public String getName() {
        try {
            // If the template cannot be resolved, the IOException is swallowed and the generic
            // label is shown instead of the template's name.
            return Bundle.LBL_NewFileAction_Template_PopupName(template().getNodeDelegate().getDisplayName());
        } catch (IOException ex) {
            return Bundle.LBL_NewFileAction_Name();
        }
    }

    /**
     * The selected folder, or the folder of the selected file; null unless one node is selected.
     */
    private static DataFolder findFolder(Node[] nodes) {
        // Zero nodes, several nodes, or a node whose lookup holds no DataObject all end in null,
        // which disables the action.
        DataObject obj = nodes.length == 1 ? nodes[0].getLookup().lookup(DataObject.class) : null;
        // A shadow is replaced by its original, so a link to a folder targets the linked folder
        // rather than the folder that holds the link.
        if (obj instanceof DataShadow) {
            obj = ((DataShadow) obj).getOriginal();
        }
        if (obj == null) {
            return null;
        }
        // A selected folder is used as is; for a selected file, its parent folder is used.
        return obj instanceof DataFolder ? (DataFolder) obj : obj.getFolder();
    }

    private DataObject template() throws IOException {
        return DataObject.find(FileUtil.getConfigFile(getTemplatePath()));
    }

    @Override
    protected boolean enable(Node[] nodes) {
        return findFolder(nodes) != null;
    }

    @Override
    protected void performAction(Node[] nodes) {
        final DataFolder folder = findFolder(nodes);
        // performAction can also be reached with a selection for which enable gave false; the test
        // does this with an empty lookup, and this return keeps the wizard from opening.
        if (folder == null) {
            return;
        }
        StatusDisplayer.getDefault().setStatusText(Bundle.NewFile_please_wait());
        // The wizard is instantiated on the processor from TemplateNodeUtils, so the thread that
        // called performAction does not wait for the dialog to close.
        TemplateNodeUtils.reqProcessor().post(new Runnable() {
            @Override
            public void run() {
                try {
                    new TemplateWizard().instantiate(template(), folder);
                } catch (IOException ex) {
                    // A failure in the wizard is reported through Exceptions and not rethrown, so
                    // the caller never sees it.
                    Exceptions.printStackTrace(ex);
                }
            }
        });
    }

    /**
     * false makes NodeAction call performAction synchronously on the event thread; the wizard is
     * moved off that thread by the post above.
     */
    @Override
    protected boolean asynchronous() {
        return false;
    }

    @Override
    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }
}
