package com.calvitia.sdk.server.virtualservice;

import static org.junit.Assert.assertEquals;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ParceledListSlice;
import android.os.Binder;
import android.os.IServiceManager;
import android.os.ServiceManager;

import com.calvitia.sdk.server.ServerInterfaceStubImpl;
import com.calvitia.sdk.server.ServerProvider;
import com.calvitia.sdk.server.virtualservice.job.IJobScheduler;
import com.calvitia.sdk.server.virtualservice.job.ProxyJobService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A guest's job through the server registry's job scheduler, kept as a host job until cancelled. */
@RunWith(RobolectricTestRunner.class)
public class JobSchedulerServiceTest {

    @Test
    public void jobScheduledByAGuestIsKeptAsAProxiedHostJobAndCancelled() throws Exception {
        Map<Integer, JobInfo> hostJobs = new LinkedHashMap<>();
        Object deviceServiceManager = ReflectionHelpers.getStaticField(ServiceManager.class, "sServiceManager");
        installHostJobScheduler(hostJobs);
        try {
            scheduleAndCancel(hostJobs);
        } finally {
            ReflectionHelpers.setStaticField(ServiceManager.class, "sServiceManager", deviceServiceManager);
        }
    }

    private static void scheduleAndCancel(Map<Integer, JobInfo> hostJobs) throws Exception {
        Robolectric.setupContentProvider(ServerProvider.class);
        IJobScheduler jobs = IJobScheduler.Stub.asInterface(
                ServerInterfaceStubImpl.get().getServiceBinder(Context.JOB_SCHEDULER_SERVICE));
        int guestUid = 10042;
        ComponentName guestService = new ComponentName("com.guest.app", "com.guest.app.SyncJob");

        assertEquals(JobScheduler.RESULT_SUCCESS, jobs.schedule(guestUid, new JobInfo.Builder(7, guestService).setMinimumLatency(60_000).build()));

        JobInfo hostJob = hostJobs.values().iterator().next();
        assertEquals(ProxyJobService.class.getName(), hostJob.getService().getClassName());
        List<JobInfo> pending = jobs.getAllPendingJobs(guestUid).getList();
        assertEquals(1, pending.size());
        assertEquals(7, pending.get(0).getId());
        assertEquals(guestService, pending.get(0).getService());
        assertEquals(0, jobs.getAllPendingJobs(10043).getList().size());

        jobs.cancel(guestUid, 7);
        assertEquals(0, hostJobs.size());
    }

    /** The device's job scheduler service, which Robolectric's ServiceManager does not hand out. */
    private static void installHostJobScheduler(Map<Integer, JobInfo> hostJobs) {
        Object host = Proxy.newProxyInstance(JobSchedulerServiceTest.class.getClassLoader(),
                new Class<?>[]{android.app.job.IJobScheduler.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "schedule":
                            hostJobs.put(((JobInfo) args[1]).getId(), (JobInfo) args[1]);
                            return JobScheduler.RESULT_SUCCESS;
                        case "cancel":
                            hostJobs.remove((Integer) args[1]);
                            return null;
                        case "getAllPendingJobsInNamespace":
                            return new ParceledListSlice<>(new ArrayList<>(hostJobs.values()));
                        default:
                            return null;
                    }
                });
        Binder binder = new Binder();
        binder.attachInterface((android.os.IInterface) host, "android.app.job.IJobScheduler");
        Object serviceManager = Proxy.newProxyInstance(JobSchedulerServiceTest.class.getClassLoader(),
                new Class<?>[]{IServiceManager.class},
                (proxy, method, args) -> "checkService".equals(method.getName()) && Context.JOB_SCHEDULER_SERVICE.equals(args[0]) ? binder : null);
        ReflectionHelpers.setStaticField(ServiceManager.class, "sServiceManager", serviceManager);
    }
}
