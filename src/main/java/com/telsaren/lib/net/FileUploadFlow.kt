/*
 * Sends the file under the given name to the remote repository's fileUpload and emits its
 * image-data Resource.
 */
package com.telsaren.lib.net

import com.telsaren.lib.domain.entity.RAImageDataBean
import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

internal fun fileUploadFlow(
    repository: DataRepository,
    name: String,
    file: File,
): Flow<Resource<RAImageDataBean>> = flow {
    // The request starts only when the flow is collected, and collecting twice repeats the upload.
    emit(repository.remoteRepository.fileUpload(name, file))
}
