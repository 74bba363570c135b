package com.calvitia.sdk.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The stub components the manifest declares, one set per stub slot 01..63 (hex; the slots
 * 1..99 the server's process list hands out): the activity variants StateListAnimator picks
 * by orientation, translucency and picture-in-picture, a service and a foreground service, and
 * the slot's provider. A guest component runs in place of its stub; the stub has no work of its
 * own.
 */
public final class ComponentProxyStubs {

    private ComponentProxyStubs() {
    }

    /** A stub service slot; the guest's service takes its place, so the stub binds nothing. */
    public abstract static class StubServiceBase extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }


    public static class Activity01 extends android.app.Activity { }
    public static class ActivityPortrait01 extends android.app.Activity { }
    public static class ActivityLandscape01 extends android.app.Activity { }
    public static class ActivityDialog01 extends android.app.Activity { }
    public static class ActivityDialogLandscape01 extends android.app.Activity { }
    public static class ActivityPIP01 extends android.app.Activity { }
    public static class ActivityPIPPortrait01 extends android.app.Activity { }
    public static class ActivityPIPLandscape01 extends android.app.Activity { }
    public static class Service01 extends StubServiceBase { }
    public static class ForegroundService01 extends StubServiceBase { }
    public static class StubProvider01 extends StubContentProvider { }

    public static class Activity02 extends android.app.Activity { }
    public static class ActivityPortrait02 extends android.app.Activity { }
    public static class ActivityLandscape02 extends android.app.Activity { }
    public static class ActivityDialog02 extends android.app.Activity { }
    public static class ActivityDialogLandscape02 extends android.app.Activity { }
    public static class ActivityPIP02 extends android.app.Activity { }
    public static class ActivityPIPPortrait02 extends android.app.Activity { }
    public static class ActivityPIPLandscape02 extends android.app.Activity { }
    public static class Service02 extends StubServiceBase { }
    public static class ForegroundService02 extends StubServiceBase { }
    public static class StubProvider02 extends StubContentProvider { }

    public static class Activity03 extends android.app.Activity { }
    public static class ActivityPortrait03 extends android.app.Activity { }
    public static class ActivityLandscape03 extends android.app.Activity { }
    public static class ActivityDialog03 extends android.app.Activity { }
    public static class ActivityDialogLandscape03 extends android.app.Activity { }
    public static class ActivityPIP03 extends android.app.Activity { }
    public static class ActivityPIPPortrait03 extends android.app.Activity { }
    public static class ActivityPIPLandscape03 extends android.app.Activity { }
    public static class Service03 extends StubServiceBase { }
    public static class ForegroundService03 extends StubServiceBase { }
    public static class StubProvider03 extends StubContentProvider { }

    public static class Activity04 extends android.app.Activity { }
    public static class ActivityPortrait04 extends android.app.Activity { }
    public static class ActivityLandscape04 extends android.app.Activity { }
    public static class ActivityDialog04 extends android.app.Activity { }
    public static class ActivityDialogLandscape04 extends android.app.Activity { }
    public static class ActivityPIP04 extends android.app.Activity { }
    public static class ActivityPIPPortrait04 extends android.app.Activity { }
    public static class ActivityPIPLandscape04 extends android.app.Activity { }
    public static class Service04 extends StubServiceBase { }
    public static class ForegroundService04 extends StubServiceBase { }
    public static class StubProvider04 extends StubContentProvider { }

    public static class Activity05 extends android.app.Activity { }
    public static class ActivityPortrait05 extends android.app.Activity { }
    public static class ActivityLandscape05 extends android.app.Activity { }
    public static class ActivityDialog05 extends android.app.Activity { }
    public static class ActivityDialogLandscape05 extends android.app.Activity { }
    public static class ActivityPIP05 extends android.app.Activity { }
    public static class ActivityPIPPortrait05 extends android.app.Activity { }
    public static class ActivityPIPLandscape05 extends android.app.Activity { }
    public static class Service05 extends StubServiceBase { }
    public static class ForegroundService05 extends StubServiceBase { }
    public static class StubProvider05 extends StubContentProvider { }

    public static class Activity06 extends android.app.Activity { }
    public static class ActivityPortrait06 extends android.app.Activity { }
    public static class ActivityLandscape06 extends android.app.Activity { }
    public static class ActivityDialog06 extends android.app.Activity { }
    public static class ActivityDialogLandscape06 extends android.app.Activity { }
    public static class ActivityPIP06 extends android.app.Activity { }
    public static class ActivityPIPPortrait06 extends android.app.Activity { }
    public static class ActivityPIPLandscape06 extends android.app.Activity { }
    public static class Service06 extends StubServiceBase { }
    public static class ForegroundService06 extends StubServiceBase { }
    public static class StubProvider06 extends StubContentProvider { }

    public static class Activity07 extends android.app.Activity { }
    public static class ActivityPortrait07 extends android.app.Activity { }
    public static class ActivityLandscape07 extends android.app.Activity { }
    public static class ActivityDialog07 extends android.app.Activity { }
    public static class ActivityDialogLandscape07 extends android.app.Activity { }
    public static class ActivityPIP07 extends android.app.Activity { }
    public static class ActivityPIPPortrait07 extends android.app.Activity { }
    public static class ActivityPIPLandscape07 extends android.app.Activity { }
    public static class Service07 extends StubServiceBase { }
    public static class ForegroundService07 extends StubServiceBase { }
    public static class StubProvider07 extends StubContentProvider { }

    public static class Activity08 extends android.app.Activity { }
    public static class ActivityPortrait08 extends android.app.Activity { }
    public static class ActivityLandscape08 extends android.app.Activity { }
    public static class ActivityDialog08 extends android.app.Activity { }
    public static class ActivityDialogLandscape08 extends android.app.Activity { }
    public static class ActivityPIP08 extends android.app.Activity { }
    public static class ActivityPIPPortrait08 extends android.app.Activity { }
    public static class ActivityPIPLandscape08 extends android.app.Activity { }
    public static class Service08 extends StubServiceBase { }
    public static class ForegroundService08 extends StubServiceBase { }
    public static class StubProvider08 extends StubContentProvider { }

    public static class Activity09 extends android.app.Activity { }
    public static class ActivityPortrait09 extends android.app.Activity { }
    public static class ActivityLandscape09 extends android.app.Activity { }
    public static class ActivityDialog09 extends android.app.Activity { }
    public static class ActivityDialogLandscape09 extends android.app.Activity { }
    public static class ActivityPIP09 extends android.app.Activity { }
    public static class ActivityPIPPortrait09 extends android.app.Activity { }
    public static class ActivityPIPLandscape09 extends android.app.Activity { }
    public static class Service09 extends StubServiceBase { }
    public static class ForegroundService09 extends StubServiceBase { }
    public static class StubProvider09 extends StubContentProvider { }

    public static class Activity0a extends android.app.Activity { }
    public static class ActivityPortrait0a extends android.app.Activity { }
    public static class ActivityLandscape0a extends android.app.Activity { }
    public static class ActivityDialog0a extends android.app.Activity { }
    public static class ActivityDialogLandscape0a extends android.app.Activity { }
    public static class ActivityPIP0a extends android.app.Activity { }
    public static class ActivityPIPPortrait0a extends android.app.Activity { }
    public static class ActivityPIPLandscape0a extends android.app.Activity { }
    public static class Service0a extends StubServiceBase { }
    public static class ForegroundService0a extends StubServiceBase { }
    public static class StubProvider0a extends StubContentProvider { }

    public static class Activity0b extends android.app.Activity { }
    public static class ActivityPortrait0b extends android.app.Activity { }
    public static class ActivityLandscape0b extends android.app.Activity { }
    public static class ActivityDialog0b extends android.app.Activity { }
    public static class ActivityDialogLandscape0b extends android.app.Activity { }
    public static class ActivityPIP0b extends android.app.Activity { }
    public static class ActivityPIPPortrait0b extends android.app.Activity { }
    public static class ActivityPIPLandscape0b extends android.app.Activity { }
    public static class Service0b extends StubServiceBase { }
    public static class ForegroundService0b extends StubServiceBase { }
    public static class StubProvider0b extends StubContentProvider { }

    public static class Activity0c extends android.app.Activity { }
    public static class ActivityPortrait0c extends android.app.Activity { }
    public static class ActivityLandscape0c extends android.app.Activity { }
    public static class ActivityDialog0c extends android.app.Activity { }
    public static class ActivityDialogLandscape0c extends android.app.Activity { }
    public static class ActivityPIP0c extends android.app.Activity { }
    public static class ActivityPIPPortrait0c extends android.app.Activity { }
    public static class ActivityPIPLandscape0c extends android.app.Activity { }
    public static class Service0c extends StubServiceBase { }
    public static class ForegroundService0c extends StubServiceBase { }
    public static class StubProvider0c extends StubContentProvider { }

    public static class Activity0d extends android.app.Activity { }
    public static class ActivityPortrait0d extends android.app.Activity { }
    public static class ActivityLandscape0d extends android.app.Activity { }
    public static class ActivityDialog0d extends android.app.Activity { }
    public static class ActivityDialogLandscape0d extends android.app.Activity { }
    public static class ActivityPIP0d extends android.app.Activity { }
    public static class ActivityPIPPortrait0d extends android.app.Activity { }
    public static class ActivityPIPLandscape0d extends android.app.Activity { }
    public static class Service0d extends StubServiceBase { }
    public static class ForegroundService0d extends StubServiceBase { }
    public static class StubProvider0d extends StubContentProvider { }

    public static class Activity0e extends android.app.Activity { }
    public static class ActivityPortrait0e extends android.app.Activity { }
    public static class ActivityLandscape0e extends android.app.Activity { }
    public static class ActivityDialog0e extends android.app.Activity { }
    public static class ActivityDialogLandscape0e extends android.app.Activity { }
    public static class ActivityPIP0e extends android.app.Activity { }
    public static class ActivityPIPPortrait0e extends android.app.Activity { }
    public static class ActivityPIPLandscape0e extends android.app.Activity { }
    public static class Service0e extends StubServiceBase { }
    public static class ForegroundService0e extends StubServiceBase { }
    public static class StubProvider0e extends StubContentProvider { }

    public static class Activity0f extends android.app.Activity { }
    public static class ActivityPortrait0f extends android.app.Activity { }
    public static class ActivityLandscape0f extends android.app.Activity { }
    public static class ActivityDialog0f extends android.app.Activity { }
    public static class ActivityDialogLandscape0f extends android.app.Activity { }
    public static class ActivityPIP0f extends android.app.Activity { }
    public static class ActivityPIPPortrait0f extends android.app.Activity { }
    public static class ActivityPIPLandscape0f extends android.app.Activity { }
    public static class Service0f extends StubServiceBase { }
    public static class ForegroundService0f extends StubServiceBase { }
    public static class StubProvider0f extends StubContentProvider { }

    public static class Activity10 extends android.app.Activity { }
    public static class ActivityPortrait10 extends android.app.Activity { }
    public static class ActivityLandscape10 extends android.app.Activity { }
    public static class ActivityDialog10 extends android.app.Activity { }
    public static class ActivityDialogLandscape10 extends android.app.Activity { }
    public static class ActivityPIP10 extends android.app.Activity { }
    public static class ActivityPIPPortrait10 extends android.app.Activity { }
    public static class ActivityPIPLandscape10 extends android.app.Activity { }
    public static class Service10 extends StubServiceBase { }
    public static class ForegroundService10 extends StubServiceBase { }
    public static class StubProvider10 extends StubContentProvider { }

    public static class Activity11 extends android.app.Activity { }
    public static class ActivityPortrait11 extends android.app.Activity { }
    public static class ActivityLandscape11 extends android.app.Activity { }
    public static class ActivityDialog11 extends android.app.Activity { }
    public static class ActivityDialogLandscape11 extends android.app.Activity { }
    public static class ActivityPIP11 extends android.app.Activity { }
    public static class ActivityPIPPortrait11 extends android.app.Activity { }
    public static class ActivityPIPLandscape11 extends android.app.Activity { }
    public static class Service11 extends StubServiceBase { }
    public static class ForegroundService11 extends StubServiceBase { }
    public static class StubProvider11 extends StubContentProvider { }

    public static class Activity12 extends android.app.Activity { }
    public static class ActivityPortrait12 extends android.app.Activity { }
    public static class ActivityLandscape12 extends android.app.Activity { }
    public static class ActivityDialog12 extends android.app.Activity { }
    public static class ActivityDialogLandscape12 extends android.app.Activity { }
    public static class ActivityPIP12 extends android.app.Activity { }
    public static class ActivityPIPPortrait12 extends android.app.Activity { }
    public static class ActivityPIPLandscape12 extends android.app.Activity { }
    public static class Service12 extends StubServiceBase { }
    public static class ForegroundService12 extends StubServiceBase { }
    public static class StubProvider12 extends StubContentProvider { }

    public static class Activity13 extends android.app.Activity { }
    public static class ActivityPortrait13 extends android.app.Activity { }
    public static class ActivityLandscape13 extends android.app.Activity { }
    public static class ActivityDialog13 extends android.app.Activity { }
    public static class ActivityDialogLandscape13 extends android.app.Activity { }
    public static class ActivityPIP13 extends android.app.Activity { }
    public static class ActivityPIPPortrait13 extends android.app.Activity { }
    public static class ActivityPIPLandscape13 extends android.app.Activity { }
    public static class Service13 extends StubServiceBase { }
    public static class ForegroundService13 extends StubServiceBase { }
    public static class StubProvider13 extends StubContentProvider { }

    public static class Activity14 extends android.app.Activity { }
    public static class ActivityPortrait14 extends android.app.Activity { }
    public static class ActivityLandscape14 extends android.app.Activity { }
    public static class ActivityDialog14 extends android.app.Activity { }
    public static class ActivityDialogLandscape14 extends android.app.Activity { }
    public static class ActivityPIP14 extends android.app.Activity { }
    public static class ActivityPIPPortrait14 extends android.app.Activity { }
    public static class ActivityPIPLandscape14 extends android.app.Activity { }
    public static class Service14 extends StubServiceBase { }
    public static class ForegroundService14 extends StubServiceBase { }
    public static class StubProvider14 extends StubContentProvider { }

    public static class Activity15 extends android.app.Activity { }
    public static class ActivityPortrait15 extends android.app.Activity { }
    public static class ActivityLandscape15 extends android.app.Activity { }
    public static class ActivityDialog15 extends android.app.Activity { }
    public static class ActivityDialogLandscape15 extends android.app.Activity { }
    public static class ActivityPIP15 extends android.app.Activity { }
    public static class ActivityPIPPortrait15 extends android.app.Activity { }
    public static class ActivityPIPLandscape15 extends android.app.Activity { }
    public static class Service15 extends StubServiceBase { }
    public static class ForegroundService15 extends StubServiceBase { }
    public static class StubProvider15 extends StubContentProvider { }

    public static class Activity16 extends android.app.Activity { }
    public static class ActivityPortrait16 extends android.app.Activity { }
    public static class ActivityLandscape16 extends android.app.Activity { }
    public static class ActivityDialog16 extends android.app.Activity { }
    public static class ActivityDialogLandscape16 extends android.app.Activity { }
    public static class ActivityPIP16 extends android.app.Activity { }
    public static class ActivityPIPPortrait16 extends android.app.Activity { }
    public static class ActivityPIPLandscape16 extends android.app.Activity { }
    public static class Service16 extends StubServiceBase { }
    public static class ForegroundService16 extends StubServiceBase { }
    public static class StubProvider16 extends StubContentProvider { }

    public static class Activity17 extends android.app.Activity { }
    public static class ActivityPortrait17 extends android.app.Activity { }
    public static class ActivityLandscape17 extends android.app.Activity { }
    public static class ActivityDialog17 extends android.app.Activity { }
    public static class ActivityDialogLandscape17 extends android.app.Activity { }
    public static class ActivityPIP17 extends android.app.Activity { }
    public static class ActivityPIPPortrait17 extends android.app.Activity { }
    public static class ActivityPIPLandscape17 extends android.app.Activity { }
    public static class Service17 extends StubServiceBase { }
    public static class ForegroundService17 extends StubServiceBase { }
    public static class StubProvider17 extends StubContentProvider { }

    public static class Activity18 extends android.app.Activity { }
    public static class ActivityPortrait18 extends android.app.Activity { }
    public static class ActivityLandscape18 extends android.app.Activity { }
    public static class ActivityDialog18 extends android.app.Activity { }
    public static class ActivityDialogLandscape18 extends android.app.Activity { }
    public static class ActivityPIP18 extends android.app.Activity { }
    public static class ActivityPIPPortrait18 extends android.app.Activity { }
    public static class ActivityPIPLandscape18 extends android.app.Activity { }
    public static class Service18 extends StubServiceBase { }
    public static class ForegroundService18 extends StubServiceBase { }
    public static class StubProvider18 extends StubContentProvider { }

    public static class Activity19 extends android.app.Activity { }
    public static class ActivityPortrait19 extends android.app.Activity { }
    public static class ActivityLandscape19 extends android.app.Activity { }
    public static class ActivityDialog19 extends android.app.Activity { }
    public static class ActivityDialogLandscape19 extends android.app.Activity { }
    public static class ActivityPIP19 extends android.app.Activity { }
    public static class ActivityPIPPortrait19 extends android.app.Activity { }
    public static class ActivityPIPLandscape19 extends android.app.Activity { }
    public static class Service19 extends StubServiceBase { }
    public static class ForegroundService19 extends StubServiceBase { }
    public static class StubProvider19 extends StubContentProvider { }

    public static class Activity1a extends android.app.Activity { }
    public static class ActivityPortrait1a extends android.app.Activity { }
    public static class ActivityLandscape1a extends android.app.Activity { }
    public static class ActivityDialog1a extends android.app.Activity { }
    public static class ActivityDialogLandscape1a extends android.app.Activity { }
    public static class ActivityPIP1a extends android.app.Activity { }
    public static class ActivityPIPPortrait1a extends android.app.Activity { }
    public static class ActivityPIPLandscape1a extends android.app.Activity { }
    public static class Service1a extends StubServiceBase { }
    public static class ForegroundService1a extends StubServiceBase { }
    public static class StubProvider1a extends StubContentProvider { }

    public static class Activity1b extends android.app.Activity { }
    public static class ActivityPortrait1b extends android.app.Activity { }
    public static class ActivityLandscape1b extends android.app.Activity { }
    public static class ActivityDialog1b extends android.app.Activity { }
    public static class ActivityDialogLandscape1b extends android.app.Activity { }
    public static class ActivityPIP1b extends android.app.Activity { }
    public static class ActivityPIPPortrait1b extends android.app.Activity { }
    public static class ActivityPIPLandscape1b extends android.app.Activity { }
    public static class Service1b extends StubServiceBase { }
    public static class ForegroundService1b extends StubServiceBase { }
    public static class StubProvider1b extends StubContentProvider { }

    public static class Activity1c extends android.app.Activity { }
    public static class ActivityPortrait1c extends android.app.Activity { }
    public static class ActivityLandscape1c extends android.app.Activity { }
    public static class ActivityDialog1c extends android.app.Activity { }
    public static class ActivityDialogLandscape1c extends android.app.Activity { }
    public static class ActivityPIP1c extends android.app.Activity { }
    public static class ActivityPIPPortrait1c extends android.app.Activity { }
    public static class ActivityPIPLandscape1c extends android.app.Activity { }
    public static class Service1c extends StubServiceBase { }
    public static class ForegroundService1c extends StubServiceBase { }
    public static class StubProvider1c extends StubContentProvider { }

    public static class Activity1d extends android.app.Activity { }
    public static class ActivityPortrait1d extends android.app.Activity { }
    public static class ActivityLandscape1d extends android.app.Activity { }
    public static class ActivityDialog1d extends android.app.Activity { }
    public static class ActivityDialogLandscape1d extends android.app.Activity { }
    public static class ActivityPIP1d extends android.app.Activity { }
    public static class ActivityPIPPortrait1d extends android.app.Activity { }
    public static class ActivityPIPLandscape1d extends android.app.Activity { }
    public static class Service1d extends StubServiceBase { }
    public static class ForegroundService1d extends StubServiceBase { }
    public static class StubProvider1d extends StubContentProvider { }

    public static class Activity1e extends android.app.Activity { }
    public static class ActivityPortrait1e extends android.app.Activity { }
    public static class ActivityLandscape1e extends android.app.Activity { }
    public static class ActivityDialog1e extends android.app.Activity { }
    public static class ActivityDialogLandscape1e extends android.app.Activity { }
    public static class ActivityPIP1e extends android.app.Activity { }
    public static class ActivityPIPPortrait1e extends android.app.Activity { }
    public static class ActivityPIPLandscape1e extends android.app.Activity { }
    public static class Service1e extends StubServiceBase { }
    public static class ForegroundService1e extends StubServiceBase { }
    public static class StubProvider1e extends StubContentProvider { }

    public static class Activity1f extends android.app.Activity { }
    public static class ActivityPortrait1f extends android.app.Activity { }
    public static class ActivityLandscape1f extends android.app.Activity { }
    public static class ActivityDialog1f extends android.app.Activity { }
    public static class ActivityDialogLandscape1f extends android.app.Activity { }
    public static class ActivityPIP1f extends android.app.Activity { }
    public static class ActivityPIPPortrait1f extends android.app.Activity { }
    public static class ActivityPIPLandscape1f extends android.app.Activity { }
    public static class Service1f extends StubServiceBase { }
    public static class ForegroundService1f extends StubServiceBase { }
    public static class StubProvider1f extends StubContentProvider { }

    public static class Activity20 extends android.app.Activity { }
    public static class ActivityPortrait20 extends android.app.Activity { }
    public static class ActivityLandscape20 extends android.app.Activity { }
    public static class ActivityDialog20 extends android.app.Activity { }
    public static class ActivityDialogLandscape20 extends android.app.Activity { }
    public static class ActivityPIP20 extends android.app.Activity { }
    public static class ActivityPIPPortrait20 extends android.app.Activity { }
    public static class ActivityPIPLandscape20 extends android.app.Activity { }
    public static class Service20 extends StubServiceBase { }
    public static class ForegroundService20 extends StubServiceBase { }
    public static class StubProvider20 extends StubContentProvider { }

    public static class Activity21 extends android.app.Activity { }
    public static class ActivityPortrait21 extends android.app.Activity { }
    public static class ActivityLandscape21 extends android.app.Activity { }
    public static class ActivityDialog21 extends android.app.Activity { }
    public static class ActivityDialogLandscape21 extends android.app.Activity { }
    public static class ActivityPIP21 extends android.app.Activity { }
    public static class ActivityPIPPortrait21 extends android.app.Activity { }
    public static class ActivityPIPLandscape21 extends android.app.Activity { }
    public static class Service21 extends StubServiceBase { }
    public static class ForegroundService21 extends StubServiceBase { }
    public static class StubProvider21 extends StubContentProvider { }

    public static class Activity22 extends android.app.Activity { }
    public static class ActivityPortrait22 extends android.app.Activity { }
    public static class ActivityLandscape22 extends android.app.Activity { }
    public static class ActivityDialog22 extends android.app.Activity { }
    public static class ActivityDialogLandscape22 extends android.app.Activity { }
    public static class ActivityPIP22 extends android.app.Activity { }
    public static class ActivityPIPPortrait22 extends android.app.Activity { }
    public static class ActivityPIPLandscape22 extends android.app.Activity { }
    public static class Service22 extends StubServiceBase { }
    public static class ForegroundService22 extends StubServiceBase { }
    public static class StubProvider22 extends StubContentProvider { }

    public static class Activity23 extends android.app.Activity { }
    public static class ActivityPortrait23 extends android.app.Activity { }
    public static class ActivityLandscape23 extends android.app.Activity { }
    public static class ActivityDialog23 extends android.app.Activity { }
    public static class ActivityDialogLandscape23 extends android.app.Activity { }
    public static class ActivityPIP23 extends android.app.Activity { }
    public static class ActivityPIPPortrait23 extends android.app.Activity { }
    public static class ActivityPIPLandscape23 extends android.app.Activity { }
    public static class Service23 extends StubServiceBase { }
    public static class ForegroundService23 extends StubServiceBase { }
    public static class StubProvider23 extends StubContentProvider { }

    public static class Activity24 extends android.app.Activity { }
    public static class ActivityPortrait24 extends android.app.Activity { }
    public static class ActivityLandscape24 extends android.app.Activity { }
    public static class ActivityDialog24 extends android.app.Activity { }
    public static class ActivityDialogLandscape24 extends android.app.Activity { }
    public static class ActivityPIP24 extends android.app.Activity { }
    public static class ActivityPIPPortrait24 extends android.app.Activity { }
    public static class ActivityPIPLandscape24 extends android.app.Activity { }
    public static class Service24 extends StubServiceBase { }
    public static class ForegroundService24 extends StubServiceBase { }
    public static class StubProvider24 extends StubContentProvider { }

    public static class Activity25 extends android.app.Activity { }
    public static class ActivityPortrait25 extends android.app.Activity { }
    public static class ActivityLandscape25 extends android.app.Activity { }
    public static class ActivityDialog25 extends android.app.Activity { }
    public static class ActivityDialogLandscape25 extends android.app.Activity { }
    public static class ActivityPIP25 extends android.app.Activity { }
    public static class ActivityPIPPortrait25 extends android.app.Activity { }
    public static class ActivityPIPLandscape25 extends android.app.Activity { }
    public static class Service25 extends StubServiceBase { }
    public static class ForegroundService25 extends StubServiceBase { }
    public static class StubProvider25 extends StubContentProvider { }

    public static class Activity26 extends android.app.Activity { }
    public static class ActivityPortrait26 extends android.app.Activity { }
    public static class ActivityLandscape26 extends android.app.Activity { }
    public static class ActivityDialog26 extends android.app.Activity { }
    public static class ActivityDialogLandscape26 extends android.app.Activity { }
    public static class ActivityPIP26 extends android.app.Activity { }
    public static class ActivityPIPPortrait26 extends android.app.Activity { }
    public static class ActivityPIPLandscape26 extends android.app.Activity { }
    public static class Service26 extends StubServiceBase { }
    public static class ForegroundService26 extends StubServiceBase { }
    public static class StubProvider26 extends StubContentProvider { }

    public static class Activity27 extends android.app.Activity { }
    public static class ActivityPortrait27 extends android.app.Activity { }
    public static class ActivityLandscape27 extends android.app.Activity { }
    public static class ActivityDialog27 extends android.app.Activity { }
    public static class ActivityDialogLandscape27 extends android.app.Activity { }
    public static class ActivityPIP27 extends android.app.Activity { }
    public static class ActivityPIPPortrait27 extends android.app.Activity { }
    public static class ActivityPIPLandscape27 extends android.app.Activity { }
    public static class Service27 extends StubServiceBase { }
    public static class ForegroundService27 extends StubServiceBase { }
    public static class StubProvider27 extends StubContentProvider { }

    public static class Activity28 extends android.app.Activity { }
    public static class ActivityPortrait28 extends android.app.Activity { }
    public static class ActivityLandscape28 extends android.app.Activity { }
    public static class ActivityDialog28 extends android.app.Activity { }
    public static class ActivityDialogLandscape28 extends android.app.Activity { }
    public static class ActivityPIP28 extends android.app.Activity { }
    public static class ActivityPIPPortrait28 extends android.app.Activity { }
    public static class ActivityPIPLandscape28 extends android.app.Activity { }
    public static class Service28 extends StubServiceBase { }
    public static class ForegroundService28 extends StubServiceBase { }
    public static class StubProvider28 extends StubContentProvider { }

    public static class Activity29 extends android.app.Activity { }
    public static class ActivityPortrait29 extends android.app.Activity { }
    public static class ActivityLandscape29 extends android.app.Activity { }
    public static class ActivityDialog29 extends android.app.Activity { }
    public static class ActivityDialogLandscape29 extends android.app.Activity { }
    public static class ActivityPIP29 extends android.app.Activity { }
    public static class ActivityPIPPortrait29 extends android.app.Activity { }
    public static class ActivityPIPLandscape29 extends android.app.Activity { }
    public static class Service29 extends StubServiceBase { }
    public static class ForegroundService29 extends StubServiceBase { }
    public static class StubProvider29 extends StubContentProvider { }

    public static class Activity2a extends android.app.Activity { }
    public static class ActivityPortrait2a extends android.app.Activity { }
    public static class ActivityLandscape2a extends android.app.Activity { }
    public static class ActivityDialog2a extends android.app.Activity { }
    public static class ActivityDialogLandscape2a extends android.app.Activity { }
    public static class ActivityPIP2a extends android.app.Activity { }
    public static class ActivityPIPPortrait2a extends android.app.Activity { }
    public static class ActivityPIPLandscape2a extends android.app.Activity { }
    public static class Service2a extends StubServiceBase { }
    public static class ForegroundService2a extends StubServiceBase { }
    public static class StubProvider2a extends StubContentProvider { }

    public static class Activity2b extends android.app.Activity { }
    public static class ActivityPortrait2b extends android.app.Activity { }
    public static class ActivityLandscape2b extends android.app.Activity { }
    public static class ActivityDialog2b extends android.app.Activity { }
    public static class ActivityDialogLandscape2b extends android.app.Activity { }
    public static class ActivityPIP2b extends android.app.Activity { }
    public static class ActivityPIPPortrait2b extends android.app.Activity { }
    public static class ActivityPIPLandscape2b extends android.app.Activity { }
    public static class Service2b extends StubServiceBase { }
    public static class ForegroundService2b extends StubServiceBase { }
    public static class StubProvider2b extends StubContentProvider { }

    public static class Activity2c extends android.app.Activity { }
    public static class ActivityPortrait2c extends android.app.Activity { }
    public static class ActivityLandscape2c extends android.app.Activity { }
    public static class ActivityDialog2c extends android.app.Activity { }
    public static class ActivityDialogLandscape2c extends android.app.Activity { }
    public static class ActivityPIP2c extends android.app.Activity { }
    public static class ActivityPIPPortrait2c extends android.app.Activity { }
    public static class ActivityPIPLandscape2c extends android.app.Activity { }
    public static class Service2c extends StubServiceBase { }
    public static class ForegroundService2c extends StubServiceBase { }
    public static class StubProvider2c extends StubContentProvider { }

    public static class Activity2d extends android.app.Activity { }
    public static class ActivityPortrait2d extends android.app.Activity { }
    public static class ActivityLandscape2d extends android.app.Activity { }
    public static class ActivityDialog2d extends android.app.Activity { }
    public static class ActivityDialogLandscape2d extends android.app.Activity { }
    public static class ActivityPIP2d extends android.app.Activity { }
    public static class ActivityPIPPortrait2d extends android.app.Activity { }
    public static class ActivityPIPLandscape2d extends android.app.Activity { }
    public static class Service2d extends StubServiceBase { }
    public static class ForegroundService2d extends StubServiceBase { }
    public static class StubProvider2d extends StubContentProvider { }

    public static class Activity2e extends android.app.Activity { }
    public static class ActivityPortrait2e extends android.app.Activity { }
    public static class ActivityLandscape2e extends android.app.Activity { }
    public static class ActivityDialog2e extends android.app.Activity { }
    public static class ActivityDialogLandscape2e extends android.app.Activity { }
    public static class ActivityPIP2e extends android.app.Activity { }
    public static class ActivityPIPPortrait2e extends android.app.Activity { }
    public static class ActivityPIPLandscape2e extends android.app.Activity { }
    public static class Service2e extends StubServiceBase { }
    public static class ForegroundService2e extends StubServiceBase { }
    public static class StubProvider2e extends StubContentProvider { }

    public static class Activity2f extends android.app.Activity { }
    public static class ActivityPortrait2f extends android.app.Activity { }
    public static class ActivityLandscape2f extends android.app.Activity { }
    public static class ActivityDialog2f extends android.app.Activity { }
    public static class ActivityDialogLandscape2f extends android.app.Activity { }
    public static class ActivityPIP2f extends android.app.Activity { }
    public static class ActivityPIPPortrait2f extends android.app.Activity { }
    public static class ActivityPIPLandscape2f extends android.app.Activity { }
    public static class Service2f extends StubServiceBase { }
    public static class ForegroundService2f extends StubServiceBase { }
    public static class StubProvider2f extends StubContentProvider { }

    public static class Activity30 extends android.app.Activity { }
    public static class ActivityPortrait30 extends android.app.Activity { }
    public static class ActivityLandscape30 extends android.app.Activity { }
    public static class ActivityDialog30 extends android.app.Activity { }
    public static class ActivityDialogLandscape30 extends android.app.Activity { }
    public static class ActivityPIP30 extends android.app.Activity { }
    public static class ActivityPIPPortrait30 extends android.app.Activity { }
    public static class ActivityPIPLandscape30 extends android.app.Activity { }
    public static class Service30 extends StubServiceBase { }
    public static class ForegroundService30 extends StubServiceBase { }
    public static class StubProvider30 extends StubContentProvider { }

    public static class Activity31 extends android.app.Activity { }
    public static class ActivityPortrait31 extends android.app.Activity { }
    public static class ActivityLandscape31 extends android.app.Activity { }
    public static class ActivityDialog31 extends android.app.Activity { }
    public static class ActivityDialogLandscape31 extends android.app.Activity { }
    public static class ActivityPIP31 extends android.app.Activity { }
    public static class ActivityPIPPortrait31 extends android.app.Activity { }
    public static class ActivityPIPLandscape31 extends android.app.Activity { }
    public static class Service31 extends StubServiceBase { }
    public static class ForegroundService31 extends StubServiceBase { }
    public static class StubProvider31 extends StubContentProvider { }

    public static class Activity32 extends android.app.Activity { }
    public static class ActivityPortrait32 extends android.app.Activity { }
    public static class ActivityLandscape32 extends android.app.Activity { }
    public static class ActivityDialog32 extends android.app.Activity { }
    public static class ActivityDialogLandscape32 extends android.app.Activity { }
    public static class ActivityPIP32 extends android.app.Activity { }
    public static class ActivityPIPPortrait32 extends android.app.Activity { }
    public static class ActivityPIPLandscape32 extends android.app.Activity { }
    public static class Service32 extends StubServiceBase { }
    public static class ForegroundService32 extends StubServiceBase { }
    public static class StubProvider32 extends StubContentProvider { }

    public static class Activity33 extends android.app.Activity { }
    public static class ActivityPortrait33 extends android.app.Activity { }
    public static class ActivityLandscape33 extends android.app.Activity { }
    public static class ActivityDialog33 extends android.app.Activity { }
    public static class ActivityDialogLandscape33 extends android.app.Activity { }
    public static class ActivityPIP33 extends android.app.Activity { }
    public static class ActivityPIPPortrait33 extends android.app.Activity { }
    public static class ActivityPIPLandscape33 extends android.app.Activity { }
    public static class Service33 extends StubServiceBase { }
    public static class ForegroundService33 extends StubServiceBase { }
    public static class StubProvider33 extends StubContentProvider { }

    public static class Activity34 extends android.app.Activity { }
    public static class ActivityPortrait34 extends android.app.Activity { }
    public static class ActivityLandscape34 extends android.app.Activity { }
    public static class ActivityDialog34 extends android.app.Activity { }
    public static class ActivityDialogLandscape34 extends android.app.Activity { }
    public static class ActivityPIP34 extends android.app.Activity { }
    public static class ActivityPIPPortrait34 extends android.app.Activity { }
    public static class ActivityPIPLandscape34 extends android.app.Activity { }
    public static class Service34 extends StubServiceBase { }
    public static class ForegroundService34 extends StubServiceBase { }
    public static class StubProvider34 extends StubContentProvider { }

    public static class Activity35 extends android.app.Activity { }
    public static class ActivityPortrait35 extends android.app.Activity { }
    public static class ActivityLandscape35 extends android.app.Activity { }
    public static class ActivityDialog35 extends android.app.Activity { }
    public static class ActivityDialogLandscape35 extends android.app.Activity { }
    public static class ActivityPIP35 extends android.app.Activity { }
    public static class ActivityPIPPortrait35 extends android.app.Activity { }
    public static class ActivityPIPLandscape35 extends android.app.Activity { }
    public static class Service35 extends StubServiceBase { }
    public static class ForegroundService35 extends StubServiceBase { }
    public static class StubProvider35 extends StubContentProvider { }

    public static class Activity36 extends android.app.Activity { }
    public static class ActivityPortrait36 extends android.app.Activity { }
    public static class ActivityLandscape36 extends android.app.Activity { }
    public static class ActivityDialog36 extends android.app.Activity { }
    public static class ActivityDialogLandscape36 extends android.app.Activity { }
    public static class ActivityPIP36 extends android.app.Activity { }
    public static class ActivityPIPPortrait36 extends android.app.Activity { }
    public static class ActivityPIPLandscape36 extends android.app.Activity { }
    public static class Service36 extends StubServiceBase { }
    public static class ForegroundService36 extends StubServiceBase { }
    public static class StubProvider36 extends StubContentProvider { }

    public static class Activity37 extends android.app.Activity { }
    public static class ActivityPortrait37 extends android.app.Activity { }
    public static class ActivityLandscape37 extends android.app.Activity { }
    public static class ActivityDialog37 extends android.app.Activity { }
    public static class ActivityDialogLandscape37 extends android.app.Activity { }
    public static class ActivityPIP37 extends android.app.Activity { }
    public static class ActivityPIPPortrait37 extends android.app.Activity { }
    public static class ActivityPIPLandscape37 extends android.app.Activity { }
    public static class Service37 extends StubServiceBase { }
    public static class ForegroundService37 extends StubServiceBase { }
    public static class StubProvider37 extends StubContentProvider { }

    public static class Activity38 extends android.app.Activity { }
    public static class ActivityPortrait38 extends android.app.Activity { }
    public static class ActivityLandscape38 extends android.app.Activity { }
    public static class ActivityDialog38 extends android.app.Activity { }
    public static class ActivityDialogLandscape38 extends android.app.Activity { }
    public static class ActivityPIP38 extends android.app.Activity { }
    public static class ActivityPIPPortrait38 extends android.app.Activity { }
    public static class ActivityPIPLandscape38 extends android.app.Activity { }
    public static class Service38 extends StubServiceBase { }
    public static class ForegroundService38 extends StubServiceBase { }
    public static class StubProvider38 extends StubContentProvider { }

    public static class Activity39 extends android.app.Activity { }
    public static class ActivityPortrait39 extends android.app.Activity { }
    public static class ActivityLandscape39 extends android.app.Activity { }
    public static class ActivityDialog39 extends android.app.Activity { }
    public static class ActivityDialogLandscape39 extends android.app.Activity { }
    public static class ActivityPIP39 extends android.app.Activity { }
    public static class ActivityPIPPortrait39 extends android.app.Activity { }
    public static class ActivityPIPLandscape39 extends android.app.Activity { }
    public static class Service39 extends StubServiceBase { }
    public static class ForegroundService39 extends StubServiceBase { }
    public static class StubProvider39 extends StubContentProvider { }

    public static class Activity3a extends android.app.Activity { }
    public static class ActivityPortrait3a extends android.app.Activity { }
    public static class ActivityLandscape3a extends android.app.Activity { }
    public static class ActivityDialog3a extends android.app.Activity { }
    public static class ActivityDialogLandscape3a extends android.app.Activity { }
    public static class ActivityPIP3a extends android.app.Activity { }
    public static class ActivityPIPPortrait3a extends android.app.Activity { }
    public static class ActivityPIPLandscape3a extends android.app.Activity { }
    public static class Service3a extends StubServiceBase { }
    public static class ForegroundService3a extends StubServiceBase { }
    public static class StubProvider3a extends StubContentProvider { }

    public static class Activity3b extends android.app.Activity { }
    public static class ActivityPortrait3b extends android.app.Activity { }
    public static class ActivityLandscape3b extends android.app.Activity { }
    public static class ActivityDialog3b extends android.app.Activity { }
    public static class ActivityDialogLandscape3b extends android.app.Activity { }
    public static class ActivityPIP3b extends android.app.Activity { }
    public static class ActivityPIPPortrait3b extends android.app.Activity { }
    public static class ActivityPIPLandscape3b extends android.app.Activity { }
    public static class Service3b extends StubServiceBase { }
    public static class ForegroundService3b extends StubServiceBase { }
    public static class StubProvider3b extends StubContentProvider { }

    public static class Activity3c extends android.app.Activity { }
    public static class ActivityPortrait3c extends android.app.Activity { }
    public static class ActivityLandscape3c extends android.app.Activity { }
    public static class ActivityDialog3c extends android.app.Activity { }
    public static class ActivityDialogLandscape3c extends android.app.Activity { }
    public static class ActivityPIP3c extends android.app.Activity { }
    public static class ActivityPIPPortrait3c extends android.app.Activity { }
    public static class ActivityPIPLandscape3c extends android.app.Activity { }
    public static class Service3c extends StubServiceBase { }
    public static class ForegroundService3c extends StubServiceBase { }
    public static class StubProvider3c extends StubContentProvider { }

    public static class Activity3d extends android.app.Activity { }
    public static class ActivityPortrait3d extends android.app.Activity { }
    public static class ActivityLandscape3d extends android.app.Activity { }
    public static class ActivityDialog3d extends android.app.Activity { }
    public static class ActivityDialogLandscape3d extends android.app.Activity { }
    public static class ActivityPIP3d extends android.app.Activity { }
    public static class ActivityPIPPortrait3d extends android.app.Activity { }
    public static class ActivityPIPLandscape3d extends android.app.Activity { }
    public static class Service3d extends StubServiceBase { }
    public static class ForegroundService3d extends StubServiceBase { }
    public static class StubProvider3d extends StubContentProvider { }

    public static class Activity3e extends android.app.Activity { }
    public static class ActivityPortrait3e extends android.app.Activity { }
    public static class ActivityLandscape3e extends android.app.Activity { }
    public static class ActivityDialog3e extends android.app.Activity { }
    public static class ActivityDialogLandscape3e extends android.app.Activity { }
    public static class ActivityPIP3e extends android.app.Activity { }
    public static class ActivityPIPPortrait3e extends android.app.Activity { }
    public static class ActivityPIPLandscape3e extends android.app.Activity { }
    public static class Service3e extends StubServiceBase { }
    public static class ForegroundService3e extends StubServiceBase { }
    public static class StubProvider3e extends StubContentProvider { }

    public static class Activity3f extends android.app.Activity { }
    public static class ActivityPortrait3f extends android.app.Activity { }
    public static class ActivityLandscape3f extends android.app.Activity { }
    public static class ActivityDialog3f extends android.app.Activity { }
    public static class ActivityDialogLandscape3f extends android.app.Activity { }
    public static class ActivityPIP3f extends android.app.Activity { }
    public static class ActivityPIPPortrait3f extends android.app.Activity { }
    public static class ActivityPIPLandscape3f extends android.app.Activity { }
    public static class Service3f extends StubServiceBase { }
    public static class ForegroundService3f extends StubServiceBase { }
    public static class StubProvider3f extends StubContentProvider { }

    public static class Activity40 extends android.app.Activity { }
    public static class ActivityPortrait40 extends android.app.Activity { }
    public static class ActivityLandscape40 extends android.app.Activity { }
    public static class ActivityDialog40 extends android.app.Activity { }
    public static class ActivityDialogLandscape40 extends android.app.Activity { }
    public static class ActivityPIP40 extends android.app.Activity { }
    public static class ActivityPIPPortrait40 extends android.app.Activity { }
    public static class ActivityPIPLandscape40 extends android.app.Activity { }
    public static class Service40 extends StubServiceBase { }
    public static class ForegroundService40 extends StubServiceBase { }
    public static class StubProvider40 extends StubContentProvider { }

    public static class Activity41 extends android.app.Activity { }
    public static class ActivityPortrait41 extends android.app.Activity { }
    public static class ActivityLandscape41 extends android.app.Activity { }
    public static class ActivityDialog41 extends android.app.Activity { }
    public static class ActivityDialogLandscape41 extends android.app.Activity { }
    public static class ActivityPIP41 extends android.app.Activity { }
    public static class ActivityPIPPortrait41 extends android.app.Activity { }
    public static class ActivityPIPLandscape41 extends android.app.Activity { }
    public static class Service41 extends StubServiceBase { }
    public static class ForegroundService41 extends StubServiceBase { }
    public static class StubProvider41 extends StubContentProvider { }

    public static class Activity42 extends android.app.Activity { }
    public static class ActivityPortrait42 extends android.app.Activity { }
    public static class ActivityLandscape42 extends android.app.Activity { }
    public static class ActivityDialog42 extends android.app.Activity { }
    public static class ActivityDialogLandscape42 extends android.app.Activity { }
    public static class ActivityPIP42 extends android.app.Activity { }
    public static class ActivityPIPPortrait42 extends android.app.Activity { }
    public static class ActivityPIPLandscape42 extends android.app.Activity { }
    public static class Service42 extends StubServiceBase { }
    public static class ForegroundService42 extends StubServiceBase { }
    public static class StubProvider42 extends StubContentProvider { }

    public static class Activity43 extends android.app.Activity { }
    public static class ActivityPortrait43 extends android.app.Activity { }
    public static class ActivityLandscape43 extends android.app.Activity { }
    public static class ActivityDialog43 extends android.app.Activity { }
    public static class ActivityDialogLandscape43 extends android.app.Activity { }
    public static class ActivityPIP43 extends android.app.Activity { }
    public static class ActivityPIPPortrait43 extends android.app.Activity { }
    public static class ActivityPIPLandscape43 extends android.app.Activity { }
    public static class Service43 extends StubServiceBase { }
    public static class ForegroundService43 extends StubServiceBase { }
    public static class StubProvider43 extends StubContentProvider { }

    public static class Activity44 extends android.app.Activity { }
    public static class ActivityPortrait44 extends android.app.Activity { }
    public static class ActivityLandscape44 extends android.app.Activity { }
    public static class ActivityDialog44 extends android.app.Activity { }
    public static class ActivityDialogLandscape44 extends android.app.Activity { }
    public static class ActivityPIP44 extends android.app.Activity { }
    public static class ActivityPIPPortrait44 extends android.app.Activity { }
    public static class ActivityPIPLandscape44 extends android.app.Activity { }
    public static class Service44 extends StubServiceBase { }
    public static class ForegroundService44 extends StubServiceBase { }
    public static class StubProvider44 extends StubContentProvider { }

    public static class Activity45 extends android.app.Activity { }
    public static class ActivityPortrait45 extends android.app.Activity { }
    public static class ActivityLandscape45 extends android.app.Activity { }
    public static class ActivityDialog45 extends android.app.Activity { }
    public static class ActivityDialogLandscape45 extends android.app.Activity { }
    public static class ActivityPIP45 extends android.app.Activity { }
    public static class ActivityPIPPortrait45 extends android.app.Activity { }
    public static class ActivityPIPLandscape45 extends android.app.Activity { }
    public static class Service45 extends StubServiceBase { }
    public static class ForegroundService45 extends StubServiceBase { }
    public static class StubProvider45 extends StubContentProvider { }

    public static class Activity46 extends android.app.Activity { }
    public static class ActivityPortrait46 extends android.app.Activity { }
    public static class ActivityLandscape46 extends android.app.Activity { }
    public static class ActivityDialog46 extends android.app.Activity { }
    public static class ActivityDialogLandscape46 extends android.app.Activity { }
    public static class ActivityPIP46 extends android.app.Activity { }
    public static class ActivityPIPPortrait46 extends android.app.Activity { }
    public static class ActivityPIPLandscape46 extends android.app.Activity { }
    public static class Service46 extends StubServiceBase { }
    public static class ForegroundService46 extends StubServiceBase { }
    public static class StubProvider46 extends StubContentProvider { }

    public static class Activity47 extends android.app.Activity { }
    public static class ActivityPortrait47 extends android.app.Activity { }
    public static class ActivityLandscape47 extends android.app.Activity { }
    public static class ActivityDialog47 extends android.app.Activity { }
    public static class ActivityDialogLandscape47 extends android.app.Activity { }
    public static class ActivityPIP47 extends android.app.Activity { }
    public static class ActivityPIPPortrait47 extends android.app.Activity { }
    public static class ActivityPIPLandscape47 extends android.app.Activity { }
    public static class Service47 extends StubServiceBase { }
    public static class ForegroundService47 extends StubServiceBase { }
    public static class StubProvider47 extends StubContentProvider { }

    public static class Activity48 extends android.app.Activity { }
    public static class ActivityPortrait48 extends android.app.Activity { }
    public static class ActivityLandscape48 extends android.app.Activity { }
    public static class ActivityDialog48 extends android.app.Activity { }
    public static class ActivityDialogLandscape48 extends android.app.Activity { }
    public static class ActivityPIP48 extends android.app.Activity { }
    public static class ActivityPIPPortrait48 extends android.app.Activity { }
    public static class ActivityPIPLandscape48 extends android.app.Activity { }
    public static class Service48 extends StubServiceBase { }
    public static class ForegroundService48 extends StubServiceBase { }
    public static class StubProvider48 extends StubContentProvider { }

    public static class Activity49 extends android.app.Activity { }
    public static class ActivityPortrait49 extends android.app.Activity { }
    public static class ActivityLandscape49 extends android.app.Activity { }
    public static class ActivityDialog49 extends android.app.Activity { }
    public static class ActivityDialogLandscape49 extends android.app.Activity { }
    public static class ActivityPIP49 extends android.app.Activity { }
    public static class ActivityPIPPortrait49 extends android.app.Activity { }
    public static class ActivityPIPLandscape49 extends android.app.Activity { }
    public static class Service49 extends StubServiceBase { }
    public static class ForegroundService49 extends StubServiceBase { }
    public static class StubProvider49 extends StubContentProvider { }

    public static class Activity4a extends android.app.Activity { }
    public static class ActivityPortrait4a extends android.app.Activity { }
    public static class ActivityLandscape4a extends android.app.Activity { }
    public static class ActivityDialog4a extends android.app.Activity { }
    public static class ActivityDialogLandscape4a extends android.app.Activity { }
    public static class ActivityPIP4a extends android.app.Activity { }
    public static class ActivityPIPPortrait4a extends android.app.Activity { }
    public static class ActivityPIPLandscape4a extends android.app.Activity { }
    public static class Service4a extends StubServiceBase { }
    public static class ForegroundService4a extends StubServiceBase { }
    public static class StubProvider4a extends StubContentProvider { }

    public static class Activity4b extends android.app.Activity { }
    public static class ActivityPortrait4b extends android.app.Activity { }
    public static class ActivityLandscape4b extends android.app.Activity { }
    public static class ActivityDialog4b extends android.app.Activity { }
    public static class ActivityDialogLandscape4b extends android.app.Activity { }
    public static class ActivityPIP4b extends android.app.Activity { }
    public static class ActivityPIPPortrait4b extends android.app.Activity { }
    public static class ActivityPIPLandscape4b extends android.app.Activity { }
    public static class Service4b extends StubServiceBase { }
    public static class ForegroundService4b extends StubServiceBase { }
    public static class StubProvider4b extends StubContentProvider { }

    public static class Activity4c extends android.app.Activity { }
    public static class ActivityPortrait4c extends android.app.Activity { }
    public static class ActivityLandscape4c extends android.app.Activity { }
    public static class ActivityDialog4c extends android.app.Activity { }
    public static class ActivityDialogLandscape4c extends android.app.Activity { }
    public static class ActivityPIP4c extends android.app.Activity { }
    public static class ActivityPIPPortrait4c extends android.app.Activity { }
    public static class ActivityPIPLandscape4c extends android.app.Activity { }
    public static class Service4c extends StubServiceBase { }
    public static class ForegroundService4c extends StubServiceBase { }
    public static class StubProvider4c extends StubContentProvider { }

    public static class Activity4d extends android.app.Activity { }
    public static class ActivityPortrait4d extends android.app.Activity { }
    public static class ActivityLandscape4d extends android.app.Activity { }
    public static class ActivityDialog4d extends android.app.Activity { }
    public static class ActivityDialogLandscape4d extends android.app.Activity { }
    public static class ActivityPIP4d extends android.app.Activity { }
    public static class ActivityPIPPortrait4d extends android.app.Activity { }
    public static class ActivityPIPLandscape4d extends android.app.Activity { }
    public static class Service4d extends StubServiceBase { }
    public static class ForegroundService4d extends StubServiceBase { }
    public static class StubProvider4d extends StubContentProvider { }

    public static class Activity4e extends android.app.Activity { }
    public static class ActivityPortrait4e extends android.app.Activity { }
    public static class ActivityLandscape4e extends android.app.Activity { }
    public static class ActivityDialog4e extends android.app.Activity { }
    public static class ActivityDialogLandscape4e extends android.app.Activity { }
    public static class ActivityPIP4e extends android.app.Activity { }
    public static class ActivityPIPPortrait4e extends android.app.Activity { }
    public static class ActivityPIPLandscape4e extends android.app.Activity { }
    public static class Service4e extends StubServiceBase { }
    public static class ForegroundService4e extends StubServiceBase { }
    public static class StubProvider4e extends StubContentProvider { }

    public static class Activity4f extends android.app.Activity { }
    public static class ActivityPortrait4f extends android.app.Activity { }
    public static class ActivityLandscape4f extends android.app.Activity { }
    public static class ActivityDialog4f extends android.app.Activity { }
    public static class ActivityDialogLandscape4f extends android.app.Activity { }
    public static class ActivityPIP4f extends android.app.Activity { }
    public static class ActivityPIPPortrait4f extends android.app.Activity { }
    public static class ActivityPIPLandscape4f extends android.app.Activity { }
    public static class Service4f extends StubServiceBase { }
    public static class ForegroundService4f extends StubServiceBase { }
    public static class StubProvider4f extends StubContentProvider { }

    public static class Activity50 extends android.app.Activity { }
    public static class ActivityPortrait50 extends android.app.Activity { }
    public static class ActivityLandscape50 extends android.app.Activity { }
    public static class ActivityDialog50 extends android.app.Activity { }
    public static class ActivityDialogLandscape50 extends android.app.Activity { }
    public static class ActivityPIP50 extends android.app.Activity { }
    public static class ActivityPIPPortrait50 extends android.app.Activity { }
    public static class ActivityPIPLandscape50 extends android.app.Activity { }
    public static class Service50 extends StubServiceBase { }
    public static class ForegroundService50 extends StubServiceBase { }
    public static class StubProvider50 extends StubContentProvider { }

    public static class Activity51 extends android.app.Activity { }
    public static class ActivityPortrait51 extends android.app.Activity { }
    public static class ActivityLandscape51 extends android.app.Activity { }
    public static class ActivityDialog51 extends android.app.Activity { }
    public static class ActivityDialogLandscape51 extends android.app.Activity { }
    public static class ActivityPIP51 extends android.app.Activity { }
    public static class ActivityPIPPortrait51 extends android.app.Activity { }
    public static class ActivityPIPLandscape51 extends android.app.Activity { }
    public static class Service51 extends StubServiceBase { }
    public static class ForegroundService51 extends StubServiceBase { }
    public static class StubProvider51 extends StubContentProvider { }

    public static class Activity52 extends android.app.Activity { }
    public static class ActivityPortrait52 extends android.app.Activity { }
    public static class ActivityLandscape52 extends android.app.Activity { }
    public static class ActivityDialog52 extends android.app.Activity { }
    public static class ActivityDialogLandscape52 extends android.app.Activity { }
    public static class ActivityPIP52 extends android.app.Activity { }
    public static class ActivityPIPPortrait52 extends android.app.Activity { }
    public static class ActivityPIPLandscape52 extends android.app.Activity { }
    public static class Service52 extends StubServiceBase { }
    public static class ForegroundService52 extends StubServiceBase { }
    public static class StubProvider52 extends StubContentProvider { }

    public static class Activity53 extends android.app.Activity { }
    public static class ActivityPortrait53 extends android.app.Activity { }
    public static class ActivityLandscape53 extends android.app.Activity { }
    public static class ActivityDialog53 extends android.app.Activity { }
    public static class ActivityDialogLandscape53 extends android.app.Activity { }
    public static class ActivityPIP53 extends android.app.Activity { }
    public static class ActivityPIPPortrait53 extends android.app.Activity { }
    public static class ActivityPIPLandscape53 extends android.app.Activity { }
    public static class Service53 extends StubServiceBase { }
    public static class ForegroundService53 extends StubServiceBase { }
    public static class StubProvider53 extends StubContentProvider { }

    public static class Activity54 extends android.app.Activity { }
    public static class ActivityPortrait54 extends android.app.Activity { }
    public static class ActivityLandscape54 extends android.app.Activity { }
    public static class ActivityDialog54 extends android.app.Activity { }
    public static class ActivityDialogLandscape54 extends android.app.Activity { }
    public static class ActivityPIP54 extends android.app.Activity { }
    public static class ActivityPIPPortrait54 extends android.app.Activity { }
    public static class ActivityPIPLandscape54 extends android.app.Activity { }
    public static class Service54 extends StubServiceBase { }
    public static class ForegroundService54 extends StubServiceBase { }
    public static class StubProvider54 extends StubContentProvider { }

    public static class Activity55 extends android.app.Activity { }
    public static class ActivityPortrait55 extends android.app.Activity { }
    public static class ActivityLandscape55 extends android.app.Activity { }
    public static class ActivityDialog55 extends android.app.Activity { }
    public static class ActivityDialogLandscape55 extends android.app.Activity { }
    public static class ActivityPIP55 extends android.app.Activity { }
    public static class ActivityPIPPortrait55 extends android.app.Activity { }
    public static class ActivityPIPLandscape55 extends android.app.Activity { }
    public static class Service55 extends StubServiceBase { }
    public static class ForegroundService55 extends StubServiceBase { }
    public static class StubProvider55 extends StubContentProvider { }

    public static class Activity56 extends android.app.Activity { }
    public static class ActivityPortrait56 extends android.app.Activity { }
    public static class ActivityLandscape56 extends android.app.Activity { }
    public static class ActivityDialog56 extends android.app.Activity { }
    public static class ActivityDialogLandscape56 extends android.app.Activity { }
    public static class ActivityPIP56 extends android.app.Activity { }
    public static class ActivityPIPPortrait56 extends android.app.Activity { }
    public static class ActivityPIPLandscape56 extends android.app.Activity { }
    public static class Service56 extends StubServiceBase { }
    public static class ForegroundService56 extends StubServiceBase { }
    public static class StubProvider56 extends StubContentProvider { }

    public static class Activity57 extends android.app.Activity { }
    public static class ActivityPortrait57 extends android.app.Activity { }
    public static class ActivityLandscape57 extends android.app.Activity { }
    public static class ActivityDialog57 extends android.app.Activity { }
    public static class ActivityDialogLandscape57 extends android.app.Activity { }
    public static class ActivityPIP57 extends android.app.Activity { }
    public static class ActivityPIPPortrait57 extends android.app.Activity { }
    public static class ActivityPIPLandscape57 extends android.app.Activity { }
    public static class Service57 extends StubServiceBase { }
    public static class ForegroundService57 extends StubServiceBase { }
    public static class StubProvider57 extends StubContentProvider { }

    public static class Activity58 extends android.app.Activity { }
    public static class ActivityPortrait58 extends android.app.Activity { }
    public static class ActivityLandscape58 extends android.app.Activity { }
    public static class ActivityDialog58 extends android.app.Activity { }
    public static class ActivityDialogLandscape58 extends android.app.Activity { }
    public static class ActivityPIP58 extends android.app.Activity { }
    public static class ActivityPIPPortrait58 extends android.app.Activity { }
    public static class ActivityPIPLandscape58 extends android.app.Activity { }
    public static class Service58 extends StubServiceBase { }
    public static class ForegroundService58 extends StubServiceBase { }
    public static class StubProvider58 extends StubContentProvider { }

    public static class Activity59 extends android.app.Activity { }
    public static class ActivityPortrait59 extends android.app.Activity { }
    public static class ActivityLandscape59 extends android.app.Activity { }
    public static class ActivityDialog59 extends android.app.Activity { }
    public static class ActivityDialogLandscape59 extends android.app.Activity { }
    public static class ActivityPIP59 extends android.app.Activity { }
    public static class ActivityPIPPortrait59 extends android.app.Activity { }
    public static class ActivityPIPLandscape59 extends android.app.Activity { }
    public static class Service59 extends StubServiceBase { }
    public static class ForegroundService59 extends StubServiceBase { }
    public static class StubProvider59 extends StubContentProvider { }

    public static class Activity5a extends android.app.Activity { }
    public static class ActivityPortrait5a extends android.app.Activity { }
    public static class ActivityLandscape5a extends android.app.Activity { }
    public static class ActivityDialog5a extends android.app.Activity { }
    public static class ActivityDialogLandscape5a extends android.app.Activity { }
    public static class ActivityPIP5a extends android.app.Activity { }
    public static class ActivityPIPPortrait5a extends android.app.Activity { }
    public static class ActivityPIPLandscape5a extends android.app.Activity { }
    public static class Service5a extends StubServiceBase { }
    public static class ForegroundService5a extends StubServiceBase { }
    public static class StubProvider5a extends StubContentProvider { }

    public static class Activity5b extends android.app.Activity { }
    public static class ActivityPortrait5b extends android.app.Activity { }
    public static class ActivityLandscape5b extends android.app.Activity { }
    public static class ActivityDialog5b extends android.app.Activity { }
    public static class ActivityDialogLandscape5b extends android.app.Activity { }
    public static class ActivityPIP5b extends android.app.Activity { }
    public static class ActivityPIPPortrait5b extends android.app.Activity { }
    public static class ActivityPIPLandscape5b extends android.app.Activity { }
    public static class Service5b extends StubServiceBase { }
    public static class ForegroundService5b extends StubServiceBase { }
    public static class StubProvider5b extends StubContentProvider { }

    public static class Activity5c extends android.app.Activity { }
    public static class ActivityPortrait5c extends android.app.Activity { }
    public static class ActivityLandscape5c extends android.app.Activity { }
    public static class ActivityDialog5c extends android.app.Activity { }
    public static class ActivityDialogLandscape5c extends android.app.Activity { }
    public static class ActivityPIP5c extends android.app.Activity { }
    public static class ActivityPIPPortrait5c extends android.app.Activity { }
    public static class ActivityPIPLandscape5c extends android.app.Activity { }
    public static class Service5c extends StubServiceBase { }
    public static class ForegroundService5c extends StubServiceBase { }
    public static class StubProvider5c extends StubContentProvider { }

    public static class Activity5d extends android.app.Activity { }
    public static class ActivityPortrait5d extends android.app.Activity { }
    public static class ActivityLandscape5d extends android.app.Activity { }
    public static class ActivityDialog5d extends android.app.Activity { }
    public static class ActivityDialogLandscape5d extends android.app.Activity { }
    public static class ActivityPIP5d extends android.app.Activity { }
    public static class ActivityPIPPortrait5d extends android.app.Activity { }
    public static class ActivityPIPLandscape5d extends android.app.Activity { }
    public static class Service5d extends StubServiceBase { }
    public static class ForegroundService5d extends StubServiceBase { }
    public static class StubProvider5d extends StubContentProvider { }

    public static class Activity5e extends android.app.Activity { }
    public static class ActivityPortrait5e extends android.app.Activity { }
    public static class ActivityLandscape5e extends android.app.Activity { }
    public static class ActivityDialog5e extends android.app.Activity { }
    public static class ActivityDialogLandscape5e extends android.app.Activity { }
    public static class ActivityPIP5e extends android.app.Activity { }
    public static class ActivityPIPPortrait5e extends android.app.Activity { }
    public static class ActivityPIPLandscape5e extends android.app.Activity { }
    public static class Service5e extends StubServiceBase { }
    public static class ForegroundService5e extends StubServiceBase { }
    public static class StubProvider5e extends StubContentProvider { }

    public static class Activity5f extends android.app.Activity { }
    public static class ActivityPortrait5f extends android.app.Activity { }
    public static class ActivityLandscape5f extends android.app.Activity { }
    public static class ActivityDialog5f extends android.app.Activity { }
    public static class ActivityDialogLandscape5f extends android.app.Activity { }
    public static class ActivityPIP5f extends android.app.Activity { }
    public static class ActivityPIPPortrait5f extends android.app.Activity { }
    public static class ActivityPIPLandscape5f extends android.app.Activity { }
    public static class Service5f extends StubServiceBase { }
    public static class ForegroundService5f extends StubServiceBase { }
    public static class StubProvider5f extends StubContentProvider { }

    public static class Activity60 extends android.app.Activity { }
    public static class ActivityPortrait60 extends android.app.Activity { }
    public static class ActivityLandscape60 extends android.app.Activity { }
    public static class ActivityDialog60 extends android.app.Activity { }
    public static class ActivityDialogLandscape60 extends android.app.Activity { }
    public static class ActivityPIP60 extends android.app.Activity { }
    public static class ActivityPIPPortrait60 extends android.app.Activity { }
    public static class ActivityPIPLandscape60 extends android.app.Activity { }
    public static class Service60 extends StubServiceBase { }
    public static class ForegroundService60 extends StubServiceBase { }
    public static class StubProvider60 extends StubContentProvider { }

    public static class Activity61 extends android.app.Activity { }
    public static class ActivityPortrait61 extends android.app.Activity { }
    public static class ActivityLandscape61 extends android.app.Activity { }
    public static class ActivityDialog61 extends android.app.Activity { }
    public static class ActivityDialogLandscape61 extends android.app.Activity { }
    public static class ActivityPIP61 extends android.app.Activity { }
    public static class ActivityPIPPortrait61 extends android.app.Activity { }
    public static class ActivityPIPLandscape61 extends android.app.Activity { }
    public static class Service61 extends StubServiceBase { }
    public static class ForegroundService61 extends StubServiceBase { }
    public static class StubProvider61 extends StubContentProvider { }

    public static class Activity62 extends android.app.Activity { }
    public static class ActivityPortrait62 extends android.app.Activity { }
    public static class ActivityLandscape62 extends android.app.Activity { }
    public static class ActivityDialog62 extends android.app.Activity { }
    public static class ActivityDialogLandscape62 extends android.app.Activity { }
    public static class ActivityPIP62 extends android.app.Activity { }
    public static class ActivityPIPPortrait62 extends android.app.Activity { }
    public static class ActivityPIPLandscape62 extends android.app.Activity { }
    public static class Service62 extends StubServiceBase { }
    public static class ForegroundService62 extends StubServiceBase { }
    public static class StubProvider62 extends StubContentProvider { }

    public static class Activity63 extends android.app.Activity { }
    public static class ActivityPortrait63 extends android.app.Activity { }
    public static class ActivityLandscape63 extends android.app.Activity { }
    public static class ActivityDialog63 extends android.app.Activity { }
    public static class ActivityDialogLandscape63 extends android.app.Activity { }
    public static class ActivityPIP63 extends android.app.Activity { }
    public static class ActivityPIPPortrait63 extends android.app.Activity { }
    public static class ActivityPIPLandscape63 extends android.app.Activity { }
    public static class Service63 extends StubServiceBase { }
    public static class ForegroundService63 extends StubServiceBase { }
    public static class StubProvider63 extends StubContentProvider { }
}
