// Stand-in for TakePhoto's InvokeListener (org.devio.takephoto.permission): checks the permissions of a
// TakePhoto call before it runs.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
