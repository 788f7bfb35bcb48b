/*
 * Builds a multipart/form-data body for a timer update. Each non-null single field becomes one
 * part, and each list field becomes one part per element under the same name. Every
 * comma-separated entry of images that names an existing local file is added as a file part. The
 * class keeps no state, so its single instance can be shared.
 */
package com.chat.assistant.net.request;

import com.chat.assistant.net.request.info.UpdateTimerInfo;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 定时器任务上传：把任务字段和新选的图片组装成 multipart 请求体
 */
public class RequestBodyInfo {

    private static final RequestBodyInfo INSTANCE = new RequestBodyInfo();

    /**
     * 图片文件的表单名
     */
    public static final String IMAGE_PART = "images";

    private RequestBodyInfo() {
    }

    public static RequestBodyInfo getInstance() {
        return INSTANCE;
    }

    /**
     * 组装 multipart 请求体
     *
     * @param info   任务信息，每个字段一个表单项（列表字段重复同名表单项）
     * @param images 逗号分隔的图片；本地存在的文件作为文件上传，已在服务器上的图片地址不重复上传
     * @return 请求体
     */
    public RequestBody convertToRequestBody(UpdateTimerInfo info, String images) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        addPart(builder, "id", info.getId());
        addPart(builder, "appId", info.getAppId());
        addPart(builder, "channelId", info.getChannelId());
        addPart(builder, "message", info.getMessage());
        addPart(builder, "sendTime", info.getSendTime());
        addPart(builder, "repeatFlag", info.getRepeatFlag());
        addPart(builder, "repeatDay", info.getRepeatDay());
        addPart(builder, "repeatHour", info.getRepeatHour());
        addPart(builder, "repeatMinute", info.getRepeatMinute());
        addPart(builder, "spreadStatus", info.getSpreadStatus());
        addPart(builder, "image_upload", info.getImage_upload());
        addParts(builder, "contactIdList", info.getContactIdList());
        addParts(builder, "deleted_images", info.getDeleted_images());
        // A null images string adds no file parts. Example: ",/p/a.jpg,, /p/b.jpg" splits into "",
        // "/p/a.jpg", "" and " /p/b.jpg". The empty entries are skipped and the last one is
        // trimmed, so both files are attached if they exist, while a server address fails isFile
        // and is left out.
        if (images != null) {
            for (String path : images.split(",")) {
                File file = new File(path.trim());
                if (!path.trim().isEmpty() && file.isFile()) {
                    builder.addFormDataPart(IMAGE_PART, file.getName(),
                            RequestBody.create(MediaType.parse("image/*"), file));
                }
            }
        }
        return builder.build();
    }

    private void addPart(MultipartBody.Builder builder, String name, String value) {
        // A null value adds no part at all, rather than an empty part for that field.
        if (value != null) {
            builder.addFormDataPart(name, value);
        }
    }

    private void addParts(MultipartBody.Builder builder, String name, List<String> values) {
        if (values != null) {
            for (String value : values) {
                addPart(builder, name, value);
            }
        }
    }
}
