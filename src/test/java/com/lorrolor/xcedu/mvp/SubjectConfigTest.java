package com.lorrolor.xcedu.mvp;

import static org.junit.Assert.assertEquals;

import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.data.response.common.SubjectResponseBean;
import com.lorrolor.xcedu.mvp.contract.SubjectConfigContract;
import com.lorrolor.xcedu.mvp.model.SubjectConfigModel;
import com.lorrolor.xcedu.mvp.presenter.SubjectConfigPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SubjectConfigTest {

    @Test
    public void theSubjectConfigurationIsFetchedAndKept() {
        StandIn.server();
        MyAppliction app = MyAppliction.getInstance();
        app.setSubjectConfig(null);
        SubjectConfigPresenter presenter = new SubjectConfigPresenter();
        presenter.initModelView(new SubjectConfigModel(), app);
        presenter.getSubjectConfig(app);
        StandIn.await(() -> app.getSubjectConfig() != null);
        assertEquals(3, app.getSubjectConfig().getData().getSubjects().size());
        assertEquals(2, app.getSubjectDefultId());
        assertEquals("经济法", app.getSubjectDefultName());
    }

    @Test
    public void aServerThatIsDownReachesTheErrorCallback() {
        StandIn.server().setDown(true);
        try {
            AtomicReference<String> error = new AtomicReference<>();
            SubjectConfigPresenter presenter = new SubjectConfigPresenter();
            presenter.initModelView(new SubjectConfigModel(), new SubjectConfigContract.View() {
                public void GetSubjectConfigSuccess(SubjectResponseBean msg) { error.set("success"); }
                public void GetSubjectConfigError(String msg) { error.set(msg); }
            });
            presenter.getSubjectConfig(MyAppliction.getInstance());
            StandIn.await(() -> error.get() != null);
            assertEquals("服务器维护中", error.get());
        } finally {
            StandIn.server().setDown(false);
        }
    }
}
