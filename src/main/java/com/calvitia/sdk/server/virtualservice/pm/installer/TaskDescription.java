package com.calvitia.sdk.server.virtualservice.pm.installer;

/**
 * Where a session finds its child (and parent) sessions by id.
 */
interface TaskDescription {
    PackageInstallerSession getSession(int sessionId);
}
