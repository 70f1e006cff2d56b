/*
 * Builds a new folder through the template wizard. The static folderIterator factory registers
 * this iterator under the "Other" templates. initialize takes the TemplateWizard's target chooser
 * as the one and only panel. instantiate then reads the chosen target folder and name from that
 * wizard and creates the folder. Calls must run initialize, then current and instantiate, then
 * uninitialize; uninitialize clears both fields, so instantiate fails after it.
 */
package org.valnetra.modules.corelite.ui;

import java.io.IOException;
import java.util.Collections;
import java.util.NoSuchElementException;
import java.util.Set;

import javax.swing.event.ChangeListener;

import org.netbeans.api.templates.TemplateRegistration;
import org.openide.WizardDescriptor;
import org.openide.filesystems.FileObject;
import org.openide.loaders.TemplateWizard;

/**
 * Wizard iterator of the folder template: asks for the name and parent of a folder and creates it.
 */
public final class NewFileIterator implements WizardDescriptor.InstantiatingIterator<WizardDescriptor> {

    private TemplateWizard wizard;
    private WizardDescriptor.Panel<WizardDescriptor> panel;

    /**
     * requireProject = false makes the template available when no project is open.
     */
    @TemplateRegistration(folder = "Other", displayName = "#folderIterator", iconBase = "org/openide/loaders/defaultFolder.gif", position = 200, requireProject = false)
    public static WizardDescriptor.InstantiatingIterator<WizardDescriptor> folderIterator() {
        return new NewFileIterator();
    }

    @Override
    public void initialize(WizardDescriptor wiz) {
        // This cast assumes the wizard is a TemplateWizard and throws ClassCastException for a
        // plain WizardDescriptor.
        wizard = (TemplateWizard) wiz;
        panel = wizard.targetChooser();
    }

    @Override
    public Set<FileObject> instantiate() throws IOException {
        // FileObject.createFolder throws IOException when the name already exists, and the wizard
        // receives that exception.
        FileObject folder = wizard.getTargetFolder().getPrimaryFile().createFolder(wizard.getTargetName());
        return Collections.singleton(folder);
    }

    @Override
    public void uninitialize(WizardDescriptor wiz) {
        wizard = null;
        panel = null;
    }

    @Override
    public WizardDescriptor.Panel<WizardDescriptor> current() {
        return panel;
    }

    @Override
    public String name() {
        return Bundle.LBL_SimpleTargetChooserPanel_Name();
    }

    /**
     * With one panel there is never a next or previous panel, so both navigation methods throw.
     */
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    @Override
    public void nextPanel() {
        throw new NoSuchElementException();
    }

    @Override
    public void previousPanel() {
        throw new NoSuchElementException();
    }

    /**
     * The single panel never changes, so no change events are ever fired and listeners are not
     * kept.
     */
    @Override
    public void addChangeListener(ChangeListener l) {
    }

    @Override
    public void removeChangeListener(ChangeListener l) {
    }
}
