<?xml version="1.0" encoding="UTF-8"?>
<helpset version="2.0">
	<title>Example Help</title>
	<maps>
		<homeID>top</homeID>
		<mapref location="Map.jhm"/>
	</maps>
	<view>
		<name>TOC</name>
		<label>Contents</label>
		<type>javax.help.TOCView</type>
		<data>TOC.xml</data>
	</view>
</helpset>
