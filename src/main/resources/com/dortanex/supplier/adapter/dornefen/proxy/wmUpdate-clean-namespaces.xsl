<?xml version="1.0" encoding="UTF-8"?>
<!-- The marshalled wmUpdate request without the namespace clutter of the multi-package JAXB context
     (every namespace of the context declared on the root): each element is written again with its
     own name and namespace, so only the namespaces in use are declared, where first used; attributes
     and text are copied unchanged. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:template match="*">
		<xsl:element name="{name()}" namespace="{namespace-uri()}">
			<xsl:apply-templates select="@*|node()"/>
		</xsl:element>
	</xsl:template>
	<xsl:template match="@*|text()">
		<xsl:copy/>
	</xsl:template>
</xsl:stylesheet>
